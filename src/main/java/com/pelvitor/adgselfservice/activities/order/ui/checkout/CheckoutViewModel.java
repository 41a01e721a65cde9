/*
 * Gives the checkout screen the cart by copying every value that CartRepository's shared cart
 * LiveData emits into a LiveData this ViewModel owns.
 */
package com.pelvitor.adgselfservice.activities.order.ui.checkout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.repositories.CartRepository;

public class CheckoutViewModel extends ViewModel {

    private final MutableLiveData<Cart> mCart;
    private final Observer<Cart> mCartObserver;

    public CheckoutViewModel() {
        mCart = new MutableLiveData<>();
        mCartObserver = mCart::setValue;
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        CartRepository.getCart().observeForever(mCartObserver);
    }

    @Override
    protected void onCleared() {
        CartRepository.getCart().removeObserver(mCartObserver);
        super.onCleared();
    }

    public LiveData<Cart> getCart() {
        return mCart;
    }
}
