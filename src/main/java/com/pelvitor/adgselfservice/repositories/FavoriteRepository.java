/*
 * Adds and removes favorite products through the favorites API. setFavorite chooses between adding
 * and removing from the product's flag. Each request runs its connectivity check on a new
 * single-thread executor and sends only the product_code. successCallback is passed straight to
 * the API; no error callback is given.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import com.pelvitor.adgselfservice.api.FavoriteApi;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FavoriteRepository extends Repository{

    /**
     * Toggles by the current flag: 0 adds and 1 removes. Any other value does nothing and runs no
     * callback. product must be non-null.
     */
    public static void setFavorite(Product product, Runnable successCallback, String className) {
        if(product.favorite == 0) {
            addToFavorites(product, successCallback, className);
        } else if(product.favorite == 1) {
            removeFromFavorites(product, successCallback, className);
        }
    }

    public static void addToFavorites(Product product, Runnable successCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> FavoriteApi.Insert(product.product_code, successCallback, className));
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    public static void removeFromFavorites(Product product, Runnable successCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> FavoriteApi.Delete(product.product_code, successCallback, className));
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    /**
     * Clears every favorite at once; no product is needed.
     */
    public static void emptyFavorites(Runnable successCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> {
                FavoriteApi.Empty(successCallback, className);
            });
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

}
