/*
 * Loads profile data and then the cart, and holds profile data, orders and pending invoices as
 * static LiveData of its own, separate from the lists in OrderRepository and
 * PendingInvoiceRepository. GetProfileData calls ProfileApi.Get, and when that completes it hands
 * the caller's callbacks to CartRepository.getCartFromApi instead of running success itself. The
 * same error callback is passed to both stages.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.ProfileApi;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.models.ProfileData;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProfileRepository extends Repository
{
    //region OBSERVABLES
        private static final MutableLiveData<ProfileData> profileData = new MutableLiveData<>();
        public static LiveData<ProfileData> getProfileData()
        {
            return profileData;
        }
        public static void setProfileData(ProfileData profileData)
        {
            // postValue lets this be called from a worker thread; observers get the value on the
            // main thread.
            ProfileRepository.profileData.postValue(profileData);
        }

        private static final MutableLiveData<ArrayList<Order>> orders = new MutableLiveData<>();
        public static LiveData<ArrayList<Order>> getOrders() {
            return orders;
        }
        public static void setOrders(ArrayList<Order> orders) {
            ProfileRepository.orders.postValue(orders);
        }

        private static final MutableLiveData<ArrayList<PendingInvoice>> pendingInvoices = new MutableLiveData<>();
        public static LiveData<ArrayList<PendingInvoice>> getPendingInvoices() {
            return pendingInvoices;
        }
        public static void setPendingInvoices(ArrayList<PendingInvoice> pendingInvoices) {
            ProfileRepository.pendingInvoices.postValue(pendingInvoices);
        }
    //endregion

    //region REPOSITORY METHODS
    public static void GetProfileData(Runnable onGetProfileDataSuccess, Runnable onGetProfileDataError, String requestTag)
    {
        // Initialize threads.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // A single-thread executor made for this call runs the request and is shut down once its
        // task ends.
        executorService.execute(() -> {

            // Fill cart.
            Runnable onSynchronizeDone = () -> {
                // Runs only after the profile request completes, so the cart request always
                // follows the profile request and the caller's success depends on the cart stage.
                CartRepository.getCartFromApi(onGetProfileDataSuccess, onGetProfileDataError, requestTag);

            };

            // Call the API if the network is available.
            Connectivity.isNetworkAvailable(true, () -> ProfileApi.Get(onSynchronizeDone, onGetProfileDataError, requestTag), onGetProfileDataError);

            handler.post(() -> {

            });
        });
        executorService.shutdown();
    }
    //endregion
}
