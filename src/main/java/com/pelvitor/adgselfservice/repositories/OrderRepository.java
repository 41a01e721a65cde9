package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.CartApi;
import com.pelvitor.adgselfservice.api.OrderApi;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All state is static and shared across the app. The order list is paged through the local
 * database using offset and limit, and results reach observers through LiveData.
 */
public class OrderRepository extends Repository
{
    //region OBSERVABLES
        private static final MutableLiveData<ArrayList<Order>> orders = new MutableLiveData<>();

        public static LiveData<ArrayList<Order>> getOrders() {
            return orders;
        }

        /**
         * postValue lets this run from the worker threads below. Observers get the list on the
         * main thread, and of several quick posts only the last is delivered.
         */
        public static void setOrders(ArrayList<Order> orders) {
            OrderRepository.orders.postValue(orders);
        }

        /**
         * A copy of the current list is extended and posted, so observers receive a new instance
         * with the new page at the end. A null current value starts a new list.
         */
        public static void addOrders(ArrayList<Order> orders) {
            ArrayList<Order> orderList = OrderRepository.orders.getValue() != null ? new ArrayList<>(OrderRepository.orders.getValue()) : new ArrayList<>();
            orderList.addAll(orders);
            OrderRepository.orders.postValue(orderList);
        }
    //endregion

    //region DATA
        public static int lastOrderPlacedId;
        /**
         * Page size for database reads. The offset moves forward by this amount after each page.
         */
        private static int limit = 20;

        public static int shipping_address_selected;

        public static int billing_address_selected;

        /**
         * Read once the count request finishes: above zero loads the list, zero or less publishes
         * an empty one.
         */
        private static int count;

        public static int getCount() {
            return count;
        }

        public static void setCount(int count) {
            OrderRepository.count = count;
        }

        private static int offset;

        public static int getOffset() {
            return offset;
        }

        public static void setOffset(int offset) {
            OrderRepository.offset = offset;
        }

        public static int getLimit() {
            return limit;
        }

        public static void setLimit(int limit) {
            OrderRepository.limit = limit;
        }
    //endregion

    //region REPOSITORY METHODS
    public static void placeOrderToApi(Cart cart, Runnable onPlaceOrderSuccess, Runnable onPlaceOrderError, final String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {
                //Place order to API.
                Runnable onPlaceOrderDone = () -> {
                  // The success callback is optional. The error runnable goes to both the network
                  // check and the API call.
                  if(onPlaceOrderSuccess != null)
                      onPlaceOrderSuccess.run();
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> CartApi.PlaceOrder(cart, onPlaceOrderDone, onPlaceOrderError, requestTag), onPlaceOrderError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        /**
         * Chain: count request, then list request, then a database page read. When the count is
         * zero the chain ends there and still reports success.
         */
        public static void GetOrderQuantityFromApi(Runnable onGetOrderQuantitySuccess, Runnable onGetOrderQuantityError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Get order count from API, then load the orders if there are any.
                Runnable onGetOrderQuantityDone = () -> {
                    if (getCount() > 0) {
                        GetOrdersFromApi(onGetOrderQuantitySuccess, onGetOrderQuantityError, requestTag);
                    } else {
                        // Publishing an empty list clears orders shown from an earlier load.
                        setOrders(new ArrayList<Order>());
                        if (onGetOrderQuantitySuccess != null)
                            onGetOrderQuantitySuccess.run();
                    }
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> OrderApi.GetCount (onGetOrderQuantityDone, requestTag), onGetOrderQuantityError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        public static void GetOrdersFromApi(Runnable onGetOrdersSuccess, Runnable onGetOrdersError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Get order list from API and get order data from the database.
                Runnable onGetOrdersDone = () -> {
                    // Success is reported before the database page is read, so getOrders() may
                    // still hold the previous list when the callback runs.
                    if (onGetOrdersSuccess != null)
                        onGetOrdersSuccess.run();
                    GetOrdersFromDatabase();
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> OrderApi.Get(onGetOrdersDone, requestTag), onGetOrdersError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        private static void GetOrdersFromDatabase()
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                // Nothing here resets the offset. A fresh first page needs setOffset(0) before the
                // load, or the page is appended.
                ArrayList<Order> orders = Order.read(getOffset(), getLimit());

                // Offset 0 replaces the list and any other value appends. With limit 20, offset 0
                // replaces it with rows 0–19, then offset 20 appends rows 20–39.
                if(getOffset() == 0) {
                    setOrders(orders);
                }
                else {
                    addOrders(orders);
                }

                // The offset moves forward on the main thread once the page is read, by exactly
                // one limit even when fewer rows came back.
                handler.post(() -> setOffset(getOffset() + getLimit()));
            });
            executorService.shutdown();
        }

        /**
         * The error runnable covers both a missing network and the confirmation call.
         */
        public static void sendOrderConfirmation(int orderId, Runnable onConfirmOrderSuccess, Runnable onConfirmOrderError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Send order confirmation to API.
                Runnable onConfirmOrderDone = () -> {
                    if (onConfirmOrderSuccess != null)
                        onConfirmOrderSuccess.run();
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> OrderApi.SendConfirmation(orderId, onConfirmOrderDone, onConfirmOrderError, requestTag), onConfirmOrderError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }
    //endregion
}
