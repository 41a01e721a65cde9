package com.pelvitor.adgselfservice.activities.dashboard.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import java.util.ArrayList;

/**
 * Re-exposes the repository streams as its own LiveData, so the fragment observes them through
 * this ViewModel with its view lifecycle.
 */
public class HomeViewModel extends ViewModel {
    private final MutableLiveData<Customer> mCustomer;
    private final MutableLiveData<ArrayList<Deal>> mDeals;
    private final MutableLiveData<ArrayList<Product>> mFavorites;
    private final MutableLiveData<ArrayList<Product>> mRecent_purchases;
    private final MutableLiveData<ArrayList<Product>> mSuggestions;

    public HomeViewModel() {
        mCustomer = new MutableLiveData<>();
        // If the repository LiveData already holds a value, observeForever delivers it
        // immediately, so these fields start populated. Forwarding uses setValue, which is valid
        // because LiveData dispatches observers on the main thread.
        UserRepository.getCustomer().observeForever(mCustomer::setValue);

        mDeals = new MutableLiveData<>();
        DashboardRepository.getDeals().observeForever(mDeals::setValue);

        mFavorites = new MutableLiveData<>();
        DashboardRepository.getFavorites().observeForever(mFavorites::setValue);

        mRecent_purchases = new MutableLiveData<>();
        DashboardRepository.getRecent_purchases().observeForever(mRecent_purchases::setValue);

        mSuggestions = new MutableLiveData<>();
        DashboardRepository.getSuggestions().observeForever(mSuggestions::setValue);
    }

    public LiveData<Customer> getCustomer() {
        return mCustomer;
    }

    public LiveData<ArrayList<Deal>> getDeals() {
        return mDeals;
    }

    public LiveData<ArrayList<Product>> getFavorites() {
        return mFavorites;
    }

    public LiveData<ArrayList<Product>> getRecent_purchases() {
        return mRecent_purchases;
    }

    public LiveData<ArrayList<Product>> getSuggestions() {
        return mSuggestions;
    }
}
