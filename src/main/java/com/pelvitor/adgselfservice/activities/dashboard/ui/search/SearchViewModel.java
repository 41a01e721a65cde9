package com.pelvitor.adgselfservice.activities.dashboard.ui.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.CategoryRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;

import java.util.ArrayList;

/**
 * Holds the screen's category and product lists, copied from the repositories' shared LiveData.
 */
public class SearchViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<Category>> mCategories;
    private final MutableLiveData<ArrayList<Product>> mProducts;

    public SearchViewModel() {
        mCategories = new MutableLiveData<>();
        // Every repository emission is re-posted here. The fragment observes these copies with its
        // view lifecycle owner.
        CategoryRepository.getCategories().observeForever(mCategories::setValue);
        mProducts = new MutableLiveData<>();
        ProductRepository.getProducts().observeForever(mProducts::setValue);
    }

    public LiveData<ArrayList<Category>> getCategories() { return mCategories; }

    public LiveData<ArrayList<Product>> getProducts() { return mProducts; }

}
