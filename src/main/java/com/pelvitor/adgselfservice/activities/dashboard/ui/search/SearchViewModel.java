/*
 * Relays the category and product LiveData held by CategoryRepository and ProductRepository into
 * LiveData owned by this model, which the fragment observes with its view lifecycle. The
 * repository sources are observed with observeForever and have no lifecycle owner. Because of
 * that, onCleared must remove both observers, or the sources would keep calling into this model
 * after it is discarded.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.CategoryRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;

import java.util.ArrayList;

public class SearchViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<Category>> mCategories;
    private final MutableLiveData<ArrayList<Product>> mProducts;
    /**
     * The observers are kept in fields because removeObserver needs the same instances; a second
     * mCategories::setValue would create a different object.
     */
    private final Observer<ArrayList<Category>> mCategoriesObserver;
    private final Observer<ArrayList<Product>> mProductsObserver;

    public SearchViewModel() {
        mCategories = new MutableLiveData<>();
        mCategoriesObserver = mCategories::setValue;
        CategoryRepository.getCategories().observeForever(mCategoriesObserver);
        mProducts = new MutableLiveData<>();
        mProductsObserver = mProducts::setValue;
        ProductRepository.getProducts().observeForever(mProductsObserver);
    }

    @Override
    protected void onCleared() {
        CategoryRepository.getCategories().removeObserver(mCategoriesObserver);
        ProductRepository.getProducts().removeObserver(mProductsObserver);
        super.onCleared();
    }

    public LiveData<ArrayList<Category>> getCategories() { return mCategories; }

    public LiveData<ArrayList<Product>> getProducts() { return mProducts; }

}
