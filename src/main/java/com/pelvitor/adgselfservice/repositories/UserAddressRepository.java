/*
 * Pages user addresses from the API into local storage and publishes them through a LiveData list.
 * GetQuantityFromApi fetches the total count first; when it is positive, GetFromApi downloads the
 * data and GetFromDatabase then reads one page of limit rows starting at offset. That page
 * replaces the list when offset is 0 and is appended otherwise, and offset then advances. Count,
 * offset and limit are static and shared by every caller, so a caller restarting the list must
 * reset offset to 0 first. Each network call is gated by Connectivity, and runnable1 runs when the
 * device is offline.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.UserAddressApi;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserAddressRepository extends Repository {

    /**
     * postValue lets worker threads publish, and observers get the latest value on the main
     * thread.
     */
    private static final MutableLiveData<ArrayList<UserAddress>> userAddresses = new MutableLiveData<>();

    public static LiveData<ArrayList<UserAddress>> getUserAddresses() {
        return userAddresses;
    }

    public static void setUserAddresses(ArrayList<UserAddress> userAddresses1) {
        userAddresses.postValue(userAddresses1);
    }

    /**
     * Appends to a copy of the list LiveData holds; a postValue that has not
     * been delivered yet is not seen by getValue.
     */
    public static void addUserAddresses(ArrayList<UserAddress> userAddresses1) {
        ArrayList<UserAddress> userAddresses_ = UserAddressRepository.userAddresses.getValue() != null ?
                new ArrayList<>(UserAddressRepository.userAddresses.getValue()) : new ArrayList<>();

        userAddresses_.addAll(userAddresses1);
        UserAddressRepository.userAddresses.postValue(userAddresses_);
    }

    private static final MutableLiveData<UserAddress> userAddress = new MutableLiveData<>();

    /**
     * Read in the GetQuantityFromApi callback to choose between paging and an empty list.
     */
    private static int count = 0;

    public static int getCount() {
        return count;
    }

    public static void setCount(int count1) {
        count = count1;
    }

    private static int offset = 0;

    public static int getOffset() {
        return offset;
    }

    public static void setOffset(int offset1) {
        offset = offset1;
    }

    private static int limit = 20;

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int limit1) {
        limit = limit1;
    }

    public static void GetQuantityFromApi(Runnable runnable, Runnable runnable1, String requestTag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> UserAddressApi.GetCount(() -> {
                // A count of zero or less skips the download and publishes an empty list so
                // observers still clear, then runs runnable.
                if (UserAddressRepository.getCount() > 0) {
                    GetFromApi(runnable, runnable1, requestTag);
                } else {
                    setUserAddresses(new ArrayList<>());
                    if (runnable != null) runnable.run();
                }
            }, requestTag), runnable1);

            handler.post(() -> {
            });
        });
        executor.shutdown();
    }

    public static void GetFromApi(Runnable runnable, Runnable runnable1, String requestTag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> UserAddressApi.Get(() -> {
                // runnable runs before the page is read from the database, which happens on
                // another thread, so it does not see the new list.
                if (runnable != null) runnable.run();
                GetFromDatabase();
            }, requestTag), runnable1);
            handler.post(() -> {
            });
        });
        executor.shutdown();
    }

    private static void GetFromDatabase() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // With limit 20, the first call reads from offset 0 and replaces the list, and the
            // next call reads from offset 20 and appends.
            ArrayList<UserAddress> userAddresses = UserAddress.read(getOffset(), getLimit());
            if (UserAddressRepository.getOffset() == 0) {
                UserAddressRepository.setUserAddresses(userAddresses);
            } else {
                addUserAddresses(userAddresses);
            }

            // offset advances on the main thread after the read, for example from 0 to 20, so the
            // next call fetches the following page.
            handler.post(() -> setOffset(getOffset() + getLimit()));
        });
        executor.shutdown();
    }

    public static void Insert(UserAddress userAddress, Runnable runnable, String requestTag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            // No offline callback is passed, so when offline only the snackbar appears and neither
            // the API insert nor runnable is run.
            Connectivity.isNetworkAvailable(true, () -> UserAddressApi.Insert(userAddress, runnable, requestTag));
            handler.post(() -> {
            });
        });
        executor.shutdown();
    }
}
