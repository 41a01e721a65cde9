/*
 * Mirrors CartRepository's cart LiveData into a LiveData owned by the view model, which fragments
 * observe under their own lifecycle.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.cart;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.repositories.CartRepository;

public class CartViewModel extends ViewModel {

    private final MutableLiveData<Cart> mCart;
    private final Observer<Cart> mCartObserver;

    public CartViewModel() {
        mCart = new MutableLiveData<>();

        mCartObserver = mCart::setValue;
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer or the
        // repository LiveData keeps holding the view model.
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
