/*
 * Relays four repository LiveData streams (profile data, customer, orders and pending invoices)
 * into this view model's own MutableLiveData, which the fragment observes with its view lifecycle.
 * Because a ViewModel has no lifecycle owner, the constructor subscribes with observeForever. Each
 * observer simply copies incoming values with setValue. onCleared removes the same observer
 * instances when the view model is discarded.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.profile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.models.ProfileData;
import com.pelvitor.adgselfservice.repositories.ProfileRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import java.util.ArrayList;

public class ProfileViewModel extends ViewModel {

    private final MutableLiveData<ProfileData> mProfileData;
    private final MutableLiveData<Customer> mCustomer;
    private final MutableLiveData<ArrayList<Order>> mOrders;
    private final MutableLiveData<ArrayList<PendingInvoice>> mPendingInvoices;

    /**
     * Observers are kept as fields because removeObserver needs the exact instance that was
     * registered; a fresh method reference in onCleared would not match.
     */
    private final Observer<ProfileData> mProfileDataObserver;
    private final Observer<Customer> mCustomerObserver;
    private final Observer<ArrayList<Order>> mOrdersObserver;
    private final Observer<ArrayList<PendingInvoice>> mPendingInvoicesObserver;

    public ProfileViewModel() {
        mProfileData = new MutableLiveData<>();
        mCustomer = new MutableLiveData<>();
        mOrders = new MutableLiveData<>();
        mPendingInvoices = new MutableLiveData<>();

        // Observar cambios múltiples
        LiveData<ProfileData> profileData = ProfileRepository.getProfileData();
        mProfileDataObserver = mProfileData::setValue;
        // observeForever makes the observer active immediately, so a value the repository already
        // holds is copied into mProfileData during construction.
        profileData.observeForever(mProfileDataObserver);
        LiveData<Customer> customer = UserRepository.getCustomer();
        mCustomerObserver = mCustomer::setValue;
        customer.observeForever(mCustomerObserver);
        LiveData<ArrayList<Order>> orders = ProfileRepository.getOrders();
        mOrdersObserver = mOrders::setValue;
        orders.observeForever(mOrdersObserver);
        LiveData<ArrayList<PendingInvoice>> pendingInvoices = ProfileRepository.getPendingInvoices();
        mPendingInvoicesObserver = mPendingInvoices::setValue;
        pendingInvoices.observeForever(mPendingInvoicesObserver);
    }

    @Override
    protected void onCleared() {
        // Removal relies on each repository getter returning the same LiveData object that the
        // constructor subscribed to.
        ProfileRepository.getProfileData().removeObserver(mProfileDataObserver);
        UserRepository.getCustomer().removeObserver(mCustomerObserver);
        ProfileRepository.getOrders().removeObserver(mOrdersObserver);
        ProfileRepository.getPendingInvoices().removeObserver(mPendingInvoicesObserver);
        super.onCleared();
    }

    /**
     * Exposed as read-only LiveData, so only the repository relays can change these values.
     */
    public LiveData<ProfileData> getProfileData() {
        return mProfileData;
    }

    public LiveData<Customer> getCustomer() {
        return mCustomer;
    }

    public LiveData<ArrayList<Order>> getOrders() {
        return mOrders;
    }

    public LiveData<ArrayList<PendingInvoice>> getPendingInvoices() {
        return mPendingInvoices;
    }

}
