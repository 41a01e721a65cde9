/*
 * Loads countries in pages and exposes the list built so far as LiveData. GetQuantityFromApi
 * requests a count and reads it back through getCount once that request succeeds. GetFromApi then
 * fetches the countries and, after success, GetFromDatabase reads one page from local storage at
 * the current offset and limit. The first page replaces the list and later pages are appended,
 * after which offset grows by limit. Offset is never reset here, so starting over needs
 * setOffset(0).
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.api.CountryApi;
import com.pelvitor.adgselfservice.models.Country;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CountryRepository extends Repository {


    /**
     * Holds every page read so far; replaced on the first page and grown on later ones.
     */
    private static final MutableLiveData<ArrayList<Country>> countries = new MutableLiveData<>();
    private static final MutableLiveData<Country> country = new MutableLiveData<>();

    public static LiveData<ArrayList<Country>> getCountries() {
        return countries;
    }

    public static void setCountries(ArrayList<Country> countries) {
        CountryRepository.countries.postValue(countries);
    }

    public static void addCountries(ArrayList<Country> countries) {
        ArrayList<Country> current = CountryRepository.countries.getValue() != null ? new ArrayList<>(CountryRepository.countries.getValue()) : new ArrayList<>();
        current.addAll(countries);
        CountryRepository.countries.postValue(current);
    }

    private static int count = 0;

    public static int getCount() {
        return count;
    }

    public static void setCount(int count) {
        CountryRepository.count = count;
    }

    private static int offset = 0;

    public static int getOffset() {
        return offset;
    }

    public static void setOffset(int offset) {
        CountryRepository.offset = offset;
    }

    /**
     * Page size; with 20, offsets run 0, 20, 40 as pages load.
     */
    private static int limit = 20;

    public static int getLimit() {
        return limit;
    }

    public static void setLimit(int limit) {
        CountryRepository.limit = limit;
    }


    /**
     * A count of zero posts an empty list and reports success without calling Get.
     */
    public static void GetQuantityFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        // Here errorCallback reaches the count request as well as the connectivity check.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> CountryApi.GetCount(() -> {
                if (CountryRepository.getCount() > 0) {
                    CountryRepository.GetFromApi(successCallback, errorCallback, className);
                } else {
                    CountryRepository.setCountries(new ArrayList<>());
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

    public static void GetFromApi(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // successCallback fires before GetFromDatabase posts the page, so observers may update
            // after the caller's success code.
            Connectivity.isNetworkAvailable(true, () -> CountryApi.Get(() -> {
                if (successCallback != null) {
                    successCallback.run();
                }
                GetFromDatabase();
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    private static void GetFromDatabase() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Read with the current offset and limit; offset 0 replaces the list, and any other
            // offset appends to it.
            ArrayList<Country> countries = Country.read(CountryRepository.getOffset(), CountryRepository.getLimit());
            if (CountryRepository.getOffset() == 0) {
                CountryRepository.setCountries(countries);
            } else {
                CountryRepository.addCountries(countries);
            }
            handler.post(() -> {
                // Runs on the main thread after the page is posted, e.g. 20 becomes 40.
                CountryRepository.setOffset(CountryRepository.getOffset() + CountryRepository.getLimit());
            });
        });
        executor.shutdown();
    }

}
