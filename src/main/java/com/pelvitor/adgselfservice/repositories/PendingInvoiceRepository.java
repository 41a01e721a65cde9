/*
 * Loads pending invoices in pages and publishes them through one static LiveData list.
 * GetQuantityFromApi asks the API for a count, and when that call completes a zero count publishes
 * an empty list. Any other count leads to GetPendingInvoicesFromApi, whose completion starts
 * GetPendingInvoicesFromDatabase to read one page from the local store. Count, offset and limit
 * are static and shared by every caller, and the offset moves forward by limit after each page, so
 * it must be 0 for a read to replace the list rather than extend it.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.PendingInvoiceApi;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PendingInvoiceRepository extends Repository
{
    //region OBSERVABLES
        private static final MutableLiveData<ArrayList<PendingInvoice>> pendingInvoices = new MutableLiveData<>();

        public static LiveData<ArrayList<PendingInvoice>> getPendingInvoices() {
            return pendingInvoices;
        }

        public static void setPendingInvoices(ArrayList<PendingInvoice> pendingInvoices) {
            PendingInvoiceRepository.pendingInvoices.postValue(pendingInvoices);
        }

        /**
         * Extends a copy of the current list and posts it. A null current value starts a new
         * list.
         */
        public static void addPendingInvoices(ArrayList<PendingInvoice> pendingInvoices) {
            ArrayList<PendingInvoice> pendingInvoiceList = PendingInvoiceRepository.pendingInvoices.getValue() != null ? new ArrayList<>(PendingInvoiceRepository.pendingInvoices.getValue()) : new ArrayList<>();
            pendingInvoiceList.addAll(pendingInvoices);
            // postValue hands the value over to the main thread, which is why this can be called
            // from the worker threads used below.
            PendingInvoiceRepository.pendingInvoices.postValue(pendingInvoiceList);
        }
    //endregion

    //region DATA
        private static int limit = 20;

        /**
         * Total reported for the current query; GetQuantityFromApi branches on whether it is above
         * zero.
         */
        private static int count;

        public static int getCount() {
            return count;
        }

        public static void setCount(int count) {
            PendingInvoiceRepository.count = count;
        }

        /**
         * Row index where the next local page starts; 0 means the next read replaces the list
         * instead of appending to it.
         */
        private static int offset;

        public static int getOffset() {
            return offset;
        }

        public static void setOffset(int offset) {
            PendingInvoiceRepository.offset = offset;
        }

        public static int getLimit() {
            return limit;
        }

        public static void setLimit(int limit) {
            PendingInvoiceRepository.limit = limit;
        }
    //endregion

    //region REPOSITORY METHODS
        /**
         * Get pending invoices count.
         */
        public static void GetQuantityFromApi(Runnable onGetPendingInvoicesCountSuccess, Runnable onGetPendingInvoicesCountError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            // Each call builds its own single-thread executor; the shutdown below lets this one
            // task finish and then lets its thread end, so no executor outlives the call.
            executorService.execute(() -> {

                //Get pending invoice count from API, then load the pending invoices if there are any.
                Runnable getPendingInvoiceCountDone = () -> {
                    // The count is read only when the API call signals completion, so it holds
                    // whatever that call left in count; a count of 3 goes on to fetch the list,
                    // while 0 skips the list request.
                    if (getCount() > 0) {
                        GetPendingInvoicesFromApi(onGetPendingInvoicesCountSuccess, onGetPendingInvoicesCountError, requestTag);
                    } else {
                        // An empty list replaces any invoices left from an earlier load before
                        // success is reported.
                        setPendingInvoices(new ArrayList<>());
                        if (onGetPendingInvoicesCountSuccess != null)
                            onGetPendingInvoicesCountSuccess.run();
                    }
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> PendingInvoiceApi.GetCount(getPendingInvoiceCountDone, requestTag), onGetPendingInvoicesCountError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        /**
         * Get pending invoices from API.
         */
        public static void GetPendingInvoicesFromApi(Runnable onGetPendingInvoicesSuccess, Runnable onGetPendingInvoicesError, String requestTag)
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                //Get pending invoice list from API and get pending invoices from the database.
                Runnable getProductDone = () -> {
                    // Success is reported before the local page is read, so the callback runs
                    // before the LiveData list changes.
                    if (onGetPendingInvoicesSuccess != null)
                        onGetPendingInvoicesSuccess.run();
                    GetPendingInvoicesFromDatabase();
                };

                //Call the API if the network is available.
                Connectivity.isNetworkAvailable(true, () -> PendingInvoiceApi.Get(getProductDone, requestTag), onGetPendingInvoicesError);

                handler.post(() -> {
                    // UI Thread work here
                });
            });
            executorService.shutdown();
        }

        private static void GetPendingInvoicesFromDatabase()
        {
            //Initialize executors.
            ExecutorService executorService = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executorService.execute(() -> {

                // Reads limit rows starting at offset; with offset 0 and limit 20 that is rows 0
                // to 19.
                ArrayList<PendingInvoice> pendingInvoices = PendingInvoice.read(getOffset(), getLimit());

                if(getOffset() == 0) {
                    setPendingInvoices(pendingInvoices);
                }
                else {
                    addPendingInvoices(pendingInvoices);
                }

                // The advance is posted to the main thread after the list is posted: offset goes
                // from 0 to 20, so the next call reads rows 20 to 39 and appends them.
                handler.post(() -> setOffset(getOffset() + getLimit()));
            });
            executorService.shutdown();
        }
    //endregion
}
