/*
 * Loads one deal by id and a paged list of deals, exposing both as LiveData. GetDealFromApi
 * fetches a deal through the API and then reads that deal from local storage into the single-deal
 * holder. GetDealQuantityFromApi checks the count before GetDealsFromApi fetches the list.
 * GetDealsFromDatabase then reads one page at the current offset and limit, replacing the list on
 * the first page and appending on later ones. Offset advances by limit after each page and is
 * never reset here, so a fresh list needs setOffset(0).
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.DealApi;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DealRepository extends Repository {

    /**
     * Read through getCount after DealApi.GetCount succeeds; only whether it is above zero matters
     * here.
     */
    private static int count = 0;

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        DealRepository.count = count;
    }

    /**
     * Start of the next page; with the default limit of 20 it runs 0, 20, 40.
     */
    private static int offset = 0;

    public static int getOffset() {
        return offset;
    }

    public static void setOffset(int offset) {
        DealRepository.offset = offset;
    }

    private static int limit = 20;

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int limit) {
        DealRepository.limit = limit;
    }

    /**
     * Holds the deal last loaded by id; replaced on each GetDealFromApi success.
     */
    private static final MutableLiveData<Deal> deal = new MutableLiveData<>();

    public static LiveData<Deal> getDeal() {
        return deal;
    }

    public static void setDeal(Deal deal) {
        DealRepository.deal.postValue(deal);
    }

    private static final MutableLiveData<ArrayList<Deal>> deals = new MutableLiveData<>();

    public static LiveData<ArrayList<Deal>> getDeals() {
        return deals;
    }

    public static void setDeals(ArrayList<Deal> deals) {
        DealRepository.deals.postValue(deals);
    }

    /**
     * Appends to a copy of the list already held, or to a new one if none exists, and posts it again.
     */
    public static void addDeals(ArrayList<Deal> deals) {
        ArrayList<Deal> current = DealRepository.deals.getValue() != null ? new ArrayList<>(DealRepository.deals.getValue()) : new ArrayList<>();
        current.addAll(deals);
        DealRepository.deals.postValue(current);
    }

    /**
     * successCallback runs before the deal is read from the database, so observers of getDeal may
     * see it after the caller's success code. errorCallback covers connectivity and the request.
     */
    public static void GetDealFromApi(int dealId, Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () ->  DealApi.GetById(dealId, () -> {
                if(successCallback != null) {
                    successCallback.run();
                }
                GetDealFromDatabase(dealId);
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    /**
     * Reads the deal with the same id from local storage and posts it; a different id loaded
     * meanwhile would replace it.
     */
    private static void GetDealFromDatabase(int dealId) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            DealRepository.setDeal(Deal.read(dealId));
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    public static void GetDealQuantityFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () ->  DealApi.GetCount(() -> {
                // The full list is fetched only when the API count is above zero. Otherwise an
                // empty list is posted and the success callback runs, so the caller's loading ends.
                if (DealRepository.getCount() > 0) {
                    DealRepository.GetDealsFromApi(successCallback, errorCallback, className);
                } else {
                    DealRepository.setDeals(new ArrayList<>());
                    if (successCallback != null) {
                        successCallback.run();
                    }
                }
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    /**
     * As with a single deal, successCallback fires before the page is read and posted.
     */
    public static void GetDealsFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () ->  DealApi.Get(() -> {
                if(successCallback != null) {
                    successCallback.run();
                }
                GetDealsFromDatabase();
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    private static void GetDealsFromDatabase() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Offset 0 replaces any list held; other offsets append, so a second page follows the
            // first.
            ArrayList<Deal> deals = Deal.read(DealRepository.getOffset(), DealRepository.getLimit());
            if (DealRepository.getOffset() == 0) {
                DealRepository.setDeals(deals);
            } else {
                DealRepository.addDeals(deals);
            }
            handler.post(() -> {
                // Moves on the main thread after the post, e.g. 0 to 20, ready for the next page.
                DealRepository.setOffset(DealRepository.getOffset() + DealRepository.getLimit());
            });
        });
        executor.shutdown();
    }

}
