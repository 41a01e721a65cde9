/*
 * Loads the ratings of a product in pages, publishes them as a static LiveData list and sends new
 * ratings to the API. GetQuantityFromApi asks for the rating count of a product code. A count
 * above zero leads to GetFromApi, whose completion starts GetFromDatabase to read one page, while
 * a count of zero publishes an empty list. Count, offset and limit are static and shared across
 * all product codes, and offset must be 0 for a read to replace the list rather than extend it.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.ProductRatingApi;
import com.pelvitor.adgselfservice.models.ProductRating;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductRatingRepository extends Repository
{
    //region OBSERVABLES
        private static final MutableLiveData<ArrayList<ProductRating>> productRatings = new MutableLiveData<>();

        public static LiveData<ArrayList<ProductRating>> getProductRatings() {
            return productRatings;
        }

        public static void setProductRatings(ArrayList<ProductRating> productRatings) {
            ProductRatingRepository.productRatings.postValue(productRatings);
        }

        /**
         * Appends to a copy of the current list and posts it. A null current value starts a
         * new list.
         */
        public static void addProductRatings(ArrayList<ProductRating> productRatings) {
            // With 20 ratings held and a page of 7 arriving, a new list of 27 is posted and the
            // held list object itself is left unchanged.
            ArrayList<ProductRating> productRatingList = ProductRatingRepository.productRatings.getValue() != null ? new ArrayList<>(ProductRatingRepository.productRatings.getValue()) : new ArrayList<>();
            productRatingList.addAll(productRatings);
            ProductRatingRepository.productRatings.postValue(productRatingList);
        }

        private static final MutableLiveData<ProductRating> productRating = new MutableLiveData<>();
    //endregion

    //region DATA
        private static int limit = 20;

        /**
         * Rating total for the last product asked about; it decides whether the list request is
         * made at all.
         */
        private static int count;

        public static int getCount() {
            return count;
        }

        public static void setCount(int count) {
            ProductRatingRepository.count = count;
        }

        /**
         * Start row of the next local read; it grows by limit after each page.
         */
        private static int offset;

        public static int getOffset() {
            return offset;
        }

        public static void setOffset(int offset) {
            ProductRatingRepository.offset = offset;
        }

        public static int getLimit() {
            return limit;
        }

        public static void setLimit(int limit) {
            ProductRatingRepository.limit = limit;
        }
    //endregion

    //region REPOSITORY METHODS
        public static void GetQuantityFromApi(String productCode, Runnable onGetProductRatingCountSuccess, Runnable onGetProductRatingCountError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // A fresh single-thread executor per call runs the request off the caller's thread and
            // is shut down once its one task ends.
            executorService.execute(() -> {

                //Get product rating count from API, then load the ratings if there are any.
                Runnable getProductRatingCountDone = () -> {
                    // The captured productCode is passed on unchanged, so the list request is for
                    // the same product the count was asked for.
                    if (getCount() > 0) {
                        GetFromApi(productCode, onGetProductRatingCountSuccess, onGetProductRatingCountError, requestTag);
                    } else {
                        // A zero count clears ratings shown for an earlier product before success
                        // is reported.
                        setProductRatings(new ArrayList<>());
                        if (onGetProductRatingCountSuccess != null)
                            onGetProductRatingCountSuccess.run();
                    }
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> ProductRatingApi.GetCount(productCode, getProductRatingCountDone, requestTag), onGetProductRatingCountError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        /**
         * Get product ratings from API.
         */
        public static void GetFromApi(String productCode, Runnable onGetProductRatingsSuccess, Runnable onGetProductRatingsError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Get product rating list from API and get product ratings from the database.
                Runnable getProductRatingDone = () -> {
                    // The success callback runs before the local read starts, so it fires before
                    // the list is published.
                    if (onGetProductRatingsSuccess != null)
                        onGetProductRatingsSuccess.run();
                    GetFromDatabase();
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> ProductRatingApi.Get(productCode, getProductRatingDone, requestTag), onGetProductRatingsError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        private static void GetFromDatabase()
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                // The local read takes only offset and limit, so the page returned depends on what
                // the store holds rather than on productCode.
                ArrayList<ProductRating> productRatings = ProductRating.read(getOffset(), getLimit());

                if(getOffset() == 0) {
                    setProductRatings(productRatings);
                }
                else {
                    addProductRatings(productRatings);
                }

                // After a page read at offset 20 with limit 20, offset becomes 40 once this post
                // runs on the main thread.
                handler.post(() -> setOffset(getOffset() + getLimit()));
            });
            executorService.shutdown();
        }

        /**
         * Sends one rating to the API through the network check overload that takes no error
         * callback, so only onSuccess is passed along and the rating list is not reloaded here.
         */
        public static void Insert(ProductRating productRating, Runnable onSuccess, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> ProductRatingApi.Insert(productRating, onSuccess, requestTag));

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }
    //endregion
}
