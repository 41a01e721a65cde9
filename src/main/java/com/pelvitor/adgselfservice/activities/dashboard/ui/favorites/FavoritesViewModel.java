/*
 * Relays ProductRepository's shared product LiveData into a LiveData owned by this ViewModel,
 * which FavoritesFragment observes with its view lifecycle. The relay observer is registered
 * forever in the constructor and removed in onCleared. It is kept in a field because
 * removeObserver needs the same instance.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.favorites;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.ProductRepository;

import java.util.ArrayList;

public class FavoritesViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<Product>> mFavoriteProducts;
    private final Observer<ArrayList<Product>> mProductsObserver;

    public FavoritesViewModel() {
        mFavoriteProducts = new MutableLiveData<>();

        mProductsObserver = mFavoriteProducts::setValue;
        ProductRepository.getProducts().observeForever(mProductsObserver);
    }

    @Override
    protected void onCleared() {
        // Without this removal the repository's LiveData would keep this ViewModel reachable after
        // it is cleared.
        ProductRepository.getProducts().removeObserver(mProductsObserver);
        super.onCleared();
    }

    public LiveData<ArrayList<Product>> getFavoriteProducts() {
        return mFavoriteProducts;
    }
}
