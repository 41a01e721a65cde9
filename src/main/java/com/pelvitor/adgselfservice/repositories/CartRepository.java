/*
 * Keeps the active cart in one process-wide LiveData and sends each cart change through the cart
 * APIs, then refetches the whole cart so observers see what the server holds. Adding a product or
 * deal, updating, deleting and emptying all end in getCartFromApi. That method checks connectivity
 * on a background thread, calls the active-cart endpoint and posts the cart then read through
 * Cart.read. The confirmation sheets sit in static fields so a new one replaces any still showing,
 * and showing one needs getActivity to return an AppCompatActivity. Both add methods do nothing
 * until a cart has been loaded.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.CartApi;
import com.pelvitor.adgselfservice.api.CartItemApi;
import com.pelvitor.adgselfservice.bottom_sheets.BottomSheetAddedToCart;
import com.pelvitor.adgselfservice.bottom_sheets.BottomSheetEmptyCart;
import com.pelvitor.adgselfservice.bottom_sheets.BottomSheetRemoveFromCart;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CartRepository extends Repository {

    public static final double QuantityMaxValue = 9.9999999999999E11;



    /**
     * Shared by every screen. setCart uses postValue, so background threads may call it, and
     * getValue shows the new cart only after the main thread delivers it.
     */
    private static final MutableLiveData<Cart> cart = new MutableLiveData<>();

    public static LiveData<Cart> getCart() {
        return cart;
    }

    public static void setCart(Cart cart) {
        CartRepository.cart.postValue(cart);
    }

    private static BottomSheetAddedToCart bottomSheetAddedToCart;

    /**
     * Sends the selected unit when one is chosen, else the product's default unit_id. The
     * callback, and with addProgress the confirmation sheet, wait for the refetched cart. A failed
     * refetch is dropped, and the insert gets no error callback.
     */
    public static void addToCart(boolean addProgress, Product product, double quantity, Runnable successCallback, String className) {
        Cart cart = getCart().getValue();
        if (cart != null && product != null) {
            CartItemApi.Insert(addProgress, cart.cart_id, product.product_reference, (product.getSelectedUnit() != null ? product.getSelectedUnit().unit_id : product.unit_id), quantity, () -> getCartFromApi(() -> {
                if (addProgress) {
                    CartRepository.addedToCart(product);
                }
                if (successCallback != null) {
                    successCallback.run();
                }
            }, () -> {

            }, className), className);
        }
    }

    /**
     * Same flow for a deal, except that the sheet for the deal's product shows after every
     * successful refetch.
     */
    public static void addDealToCart(Deal deal, double quantity, Runnable successCallback, String className) {
        Cart cart = getCart().getValue();
        if (cart != null && deal != null) {
            CartItemApi.InsertDeal(cart.cart_id, deal.deal_id, quantity, () -> getCartFromApi(() -> {
                CartRepository.addedToCart(deal.product);
                if (successCallback != null) {
                    successCallback.run();
                }
            }, () -> {

            }, className), className);
        }
    }

    /**
     * Unlike the add methods, errorCallback reaches both the update and the refetch, so the caller
     * hears of either failing.
     */
    public static void updateItem(CartItem cartItem, Runnable successCallback, Runnable errorCallback, String className) {
        CartItemApi.Update(cartItem, () -> getCartFromApi(successCallback, errorCallback, className), errorCallback, className);
    }

    public static void addedToCart(Product product) {
        // Dismisses the previous sheet so at most one is open. The current activity must be an
        // AppCompatActivity or the cast throws.
        // One the system destroyed with its screen, as when the device turns, is no longer added.
        if (bottomSheetAddedToCart != null && bottomSheetAddedToCart.isAdded()) {
            bottomSheetAddedToCart.dismiss();
        }
        bottomSheetAddedToCart = BottomSheetAddedToCart.newInstance(product);
        bottomSheetAddedToCart.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), bottomSheetAddedToCart.getTag());
    }

    /**
     * successCallback runs only after the fresh cart is posted; a failed refetch is dropped.
     */
    public static void deleteItem(boolean addProgress, CartItem item, Runnable successCallback, String className) {
        CartItemApi.Delete(addProgress, item, () -> {
            getCartFromApi(successCallback, () -> {

            }, className);
        }, className);
    }

    private static BottomSheetRemoveFromCart bottomSheetRemoveFromCart;

    /**
     * Asks for confirmation instead of deleting; the sheet receives the callbacks and the flag. A
     * null item shows nothing.
     */
    public static void deleteItemBottomSheet(CartItem cartItem, Runnable successCallback, Runnable errorCallback, String className, boolean addProgress) {
        if (cartItem == null) {
            return;
        }
        // One the system destroyed with its screen, as when the device turns, is no longer added.
        if (bottomSheetRemoveFromCart != null && bottomSheetRemoveFromCart.isAdded()) {
            bottomSheetRemoveFromCart.dismiss();
        }
        bottomSheetRemoveFromCart = BottomSheetRemoveFromCart.newInstance(cartItem, successCallback, errorCallback, className, addProgress);
        bottomSheetRemoveFromCart.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), bottomSheetRemoveFromCart.getTag());
    }

    /**
     * errorCallback goes to both the connectivity check and the API call. On success the cart the
     * API stored is read back and posted before successCallback runs. shutdown only refuses new
     * tasks, so the queued one still finishes.
     */
    public static void getCartFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> CartApi.GetActive(() -> {
                setCart(Cart.read());
                if (successCallback != null) {
                    successCallback.run();
                }
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    public static void emptyCart(Cart cart, String className) {
        // The progress dialog is hidden whether the refetch succeeds or fails.
        CartApi.Empty(cart, () -> {
            getCartFromApi(Repository::hideProgressDialog, Repository::hideProgressDialog, className);
        }, className);
    }

    private static BottomSheetEmptyCart bottomSheetEmptyCart;

    public static void emptyCartBottomSheet(String className) {
        Cart cart = getCart().getValue();
        if (cart == null || cart.items == null || cart.items.isEmpty()) {
            return;
        }
        if (bottomSheetEmptyCart != null) {
            bottomSheetEmptyCart.dismiss();
        }
        bottomSheetEmptyCart = BottomSheetEmptyCart.newInstance(cart, className);
        bottomSheetEmptyCart.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), bottomSheetEmptyCart.getTag());
    }

}
