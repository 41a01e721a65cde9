/*
 * Holds four dashboard lists as LiveData and loads the data behind the dashboard. After a
 * connectivity check, GetDashboardData calls the dashboard API. On success it reads company,
 * customer and setting from local storage into UserRepository, then refetches the cart. The
 * navigation methods reopen DashActivity with an extra naming the tab to show.
 */
package com.pelvitor.adgselfservice.repositories;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.api.DashboardApi;
import com.pelvitor.adgselfservice.models.Company;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.Setting;
import com.pelvitor.adgselfservice.utils.Connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DashboardRepository extends Repository{


    /**
     * Each of the four lists below has a setter that uses postValue, so any thread may call it.
     */
    private static final MutableLiveData<ArrayList<Deal>> deals = new MutableLiveData<>();
    public static LiveData<ArrayList<Deal>> getDeals() { return deals;}
    public static void setDeals(ArrayList<Deal> deals) { DashboardRepository.deals.postValue(deals);}

    private static final MutableLiveData<ArrayList<Product>> favorites = new MutableLiveData<>();
    public static LiveData<ArrayList<Product>> getFavorites() { return favorites;}
    public static void setFavorites(ArrayList<Product> favorites) { DashboardRepository.favorites.postValue(favorites);}

    private static final MutableLiveData<ArrayList<Product>> recent_purchases = new MutableLiveData<>();
    public static LiveData<ArrayList<Product>> getRecent_purchases() { return recent_purchases;}
    public static void setRecent_purchases(ArrayList<Product> recent_purchases) { DashboardRepository.recent_purchases.postValue(recent_purchases);}

    private static final MutableLiveData<ArrayList<Product>> suggestions = new MutableLiveData<>();
    public static LiveData<ArrayList<Product>> getSuggestions() { return suggestions;}
    public static void setSuggestions(ArrayList<Product> suggestions) { DashboardRepository.suggestions.postValue(suggestions);}

    /**
     * Company, customer and setting are posted before the cart request starts. successCallback is
     * handed on to the cart fetch, so it fires only once the cart is posted. errorCallback covers
     * connectivity, the dashboard call and the cart fetch.
     */
    public static void GetDashboardData(Runnable successCallback, Runnable errorCallback, String className) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(true, () -> DashboardApi.Get(() -> {
                UserRepository.setCompany(Company.read());
                UserRepository.setCustomer(Customer.read());
                UserRepository.setSetting(Setting.read());
                CartRepository.getCartFromApi(successCallback, errorCallback, className);
            }, errorCallback, className), errorCallback);
            handler.post(() -> {

            });
        });
        executor.shutdown();
    }

    public static void goToSearch() {
        // Each goTo method passes a fragmentToLoad value naming the tab; it must match what
        // DashActivity reads.
        Bundle b = new Bundle();
        b.putString("fragmentToLoad", "SEARCH");
        Repository.openActivity(DashActivity.class, true, b);
    }

    public static void goToCart() {
        Bundle b = new Bundle();
        b.putString("fragmentToLoad", "CART");
        Repository.openActivity(DashActivity.class, true, b);
    }

    public static void goToProfile() {
        Bundle b = new Bundle();
        b.putString("fragmentToLoad", "PROFILE");
        Repository.openActivity(DashActivity.class, true, b);
    }

    public static void goToFavorites() {
        Bundle b = new Bundle();
        b.putString("fragmentToLoad", "FAVORITES");
        Repository.openActivity(DashActivity.class, true, b);
    }

}
