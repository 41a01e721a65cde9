/*
 * Relays five repository LiveData values into LiveData owned by this ViewModel for HomeFragment to
 * observe: the customer from UserRepository, and the deals, favorites, recent purchases and
 * suggestions from DashboardRepository. Each relay is an observer registered with observeForever
 * in the constructor, so updates flow even while no fragment is watching. Each observer is kept in
 * a field so onCleared can remove the exact instance it registered.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import java.util.ArrayList;

public class HomeViewModel extends ViewModel {
    /**
     * Exposed only as LiveData through the getters, so only the relay observers set these values.
     */
    private final MutableLiveData<Customer> mCustomer;
    private final MutableLiveData<ArrayList<Deal>> mDeals;
    private final MutableLiveData<ArrayList<Product>> mFavorites;
    private final MutableLiveData<ArrayList<Product>> mRecent_purchases;
    private final MutableLiveData<ArrayList<Product>> mSuggestions;
    /**
     * The method references are stored once. A fresh mCustomer::setValue in onCleared need not be
     * the same object, and removeObserver would then not find the registered one.
     */
    private final Observer<Customer> mCustomerObserver;
    private final Observer<ArrayList<Deal>> mDealsObserver;
    private final Observer<ArrayList<Product>> mFavoritesObserver;
    private final Observer<ArrayList<Product>> mRecent_purchasesObserver;
    private final Observer<ArrayList<Product>> mSuggestionsObserver;

    public HomeViewModel() {
        mCustomer = new MutableLiveData<>();
        mCustomerObserver = mCustomer::setValue;
        // The mirror is created before the observer is registered, because observeForever delivers
        // a value the repository already holds at once.
        UserRepository.getCustomer().observeForever(mCustomerObserver);

        mDeals = new MutableLiveData<>();
        mDealsObserver = mDeals::setValue;
        DashboardRepository.getDeals().observeForever(mDealsObserver);

        mFavorites = new MutableLiveData<>();
        mFavoritesObserver = mFavorites::setValue;
        DashboardRepository.getFavorites().observeForever(mFavoritesObserver);

        mRecent_purchases = new MutableLiveData<>();
        mRecent_purchasesObserver = mRecent_purchases::setValue;
        DashboardRepository.getRecent_purchases().observeForever(mRecent_purchasesObserver);

        mSuggestions = new MutableLiveData<>();
        mSuggestionsObserver = mSuggestions::setValue;
        DashboardRepository.getSuggestions().observeForever(mSuggestionsObserver);
    }

    @Override
    protected void onCleared() {
        // Every registration made in the constructor is undone here. Without this, the
        // repositories' LiveData would keep this ViewModel reachable after it is cleared.
        UserRepository.getCustomer().removeObserver(mCustomerObserver);
        DashboardRepository.getDeals().removeObserver(mDealsObserver);
        DashboardRepository.getFavorites().removeObserver(mFavoritesObserver);
        DashboardRepository.getRecent_purchases().removeObserver(mRecent_purchasesObserver);
        DashboardRepository.getSuggestions().removeObserver(mSuggestionsObserver);
        super.onCleared();
    }

    /**
     * The getters hand out the mirrors typed as LiveData, so observers cannot set values on them.
     */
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
