/*
 * Drives a product search screen made of a horizontal category strip, a paged product list and a
 * row of active-filter chips, all fed by repository LiveData relayed through SearchViewModel. User
 * actions write into the static ProductSearchRepository.productFilter and product_search_criteria
 * and then start a repository fetch tagged with TAG. These actions are category taps, query submit
 * or clear, barcode scans, chip removal and pull to refresh. Results arrive through the observers
 * registered in onCreateView. The isLoading flag is shared by Sync, LoadMoreItems and the scroll
 * listener, so a full reload and a page load do not start while the other is pending.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.activities.filters.FilterListActivity;
import com.pelvitor.adgselfservice.adapters.CategoryCompactAdapter;
import com.pelvitor.adgselfservice.adapters.ProductAdapter;
import com.pelvitor.adgselfservice.adapters.ProductFilterAdapter;
import com.pelvitor.adgselfservice.databinding.FragmentSearchBinding;
import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.models.Subcategory;
import com.pelvitor.adgselfservice.repositories.CategoryRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.ProductSearchRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.BarcodeScanner;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

/**
 * The two onEdit(int, ...) overloads are told apart by their second parameter: Category comes from
 * the category strip and Object from a filter chip.
 */
public class SearchFragment extends Fragment implements CategoryCompactAdapter.ActionCallback, ProductAdapter.ActionCallback, ProductFilterAdapter.ActionCallback {

    /**
     * Passed with every API call made here and to Repository.CancelQueue when the view is
     * destroyed.
     */
    private final String TAG = "SEARCH";
    private SearchViewModel viewModel;
    private BarcodeScanner barcodeScanner;
    private FragmentSearchBinding binding;
    private ProductAdapter productAdapter;
    private RecyclerView products_recyclerView;
    private CategoryCompactAdapter categoryAdapter;
    private ProductFilterAdapter productFilterAdapter;
    private LinearProgressIndicator linearProgressIndicator;
    private CircularProgressIndicator circularProgressIndicator;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton backToTopBtn;
    /**
     * Set while a Sync or a page load is pending and cleared by their callbacks. The products
     * observer also reads it to choose between the shimmer and the empty-results layout.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        binding = FragmentSearchBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        circularProgressIndicator = binding.circularProgressIndicator;
        linearProgressIndicator = binding.linearProgressIndicator;
        // Starts hidden; it is shown only while LoadMoreItems fetches a page.
        hideCircularProgressIndicator();
        // The lambda reads barcodeScanner at click time, so assigning it a few lines below is
        // enough. The scanned code is handed to ScanCode.
        binding.searchLayout.scannerBtn.setOnClickListener(v -> barcodeScanner.scan(this::ScanCode));
        binding.categoriesLayout.showMoreBtn.setOnClickListener(v -> Repository.openActivity(FilterListActivity.class, true));
        binding.filtersLayout.allFiltersBtn.setOnClickListener(v -> Repository.openActivity(FilterListActivity.class, true));
        barcodeScanner = new BarcodeScanner(getActivity());
        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::Sync);
        backToTopBtn = binding.backToTopBtn;
        // products_recyclerView is assigned in SetProducts below; the lambda reads it only on
        // click.
        backToTopBtn.setOnClickListener(v -> products_recyclerView.smoothScrollToPosition(0));
        // These setup methods use binding and viewModel, so they must run after both are assigned
        // above.
        SetSearchView();
        SetCategories();
        SetProducts();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observers are already registered in onCreateView, so the first Sync's results reach
        // the adapters.
        Sync();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(productAdapter != null)
            productAdapter.notifyDataSetChanged();
        if(categoryAdapter != null)
            categoryAdapter.notifyDataSetChanged();
        // productFilterAdapter is only created in SetFilters after the first product emission, so
        // it can still be null here.
        if(productFilterAdapter != null)
            productFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Cancels by TAG, the same tag given to each repository call in this fragment.
        Repository.CancelQueue(TAG);
    }

    private void showCircularProgressIndicator() {
        if(circularProgressIndicator != null)
            circularProgressIndicator.setVisibility(View.VISIBLE);
    }

    private void hideCircularProgressIndicator() {
        if(circularProgressIndicator != null)
            circularProgressIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onEdit(int position, Category category) {
        // Select item.
        if(category.is_selected) {
            // Unselect category.
            category.is_selected = false;
            categoryAdapter.notifyItemChanged(position);
        } else {
            // Unselect previous category.
            if(ProductSearchRepository.productFilter.category != null) {
                categoryAdapter.unselectCategories();
                categoryAdapter.notifyDataSetChanged();
            }
            // Select new category...
            category.is_selected = true;
            categoryAdapter.notifyItemChanged(position);
        }
        // Tapping an already selected category at position 3 leaves is_selected false, so the
        // filter's category becomes null and the selected position becomes -1.
        ProductSearchRepository.productFilter.category = category.is_selected ? category : null;
        categoryAdapter.setSelectedPosition(category.is_selected ? position : -1);
        linearProgressIndicator.setVisibility(View.VISIBLE);
        ProductSearchRepository.productFilter.favorites = 0;
        // Category taps are the only fetch path here that sets skipCriteria to true; every other
        // path sets it to false.
        ProductSearchRepository.productFilter.skipCriteria = true;
        ProductRepository.GetProductQuantityFromApi(() -> linearProgressIndicator.setVisibility(View.INVISIBLE), () -> linearProgressIndicator.setVisibility(View.INVISIBLE), TAG);
    }

    @Override
    public void onEdit(Product product, int position) {
        // A tap on the row whose position equals the adapter's workingPosition is ignored.
        if (productAdapter.workingPosition != position)
            ProductRepository.goToCartItem(product, false);
    }

    private void Sync() {
        // A refresh pulled while a load is pending only stops the spinner and starts nothing.
        if(isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isLoading = true;
        Runnable onError = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };
        ProductSearchRepository.productFilter.favorites = 0;
        ProductSearchRepository.productFilter.skipCriteria = false;
        // Categories load first, then product quantities. onError is passed as both callbacks of
        // the product call, so success also clears isLoading and stops the refresh spinner. The
        // categories reload from their first page.
        CategoryRepository.setOffset(0);
        CategoryRepository.GetCategoriesFromApi(() -> ProductRepository.GetProductQuantityFromApi(onError, onError, TAG), onError, TAG);
    }

    private void SetCategories() {
        ShimmerFrameLayout shimmerContainer = binding.categoriesLayout.shimmerView;
        shimmerContainer.startShimmer();
        RecyclerView recyclerView = binding.categoriesLayout.categoriesRecyclerView;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        categoryAdapter = new CategoryCompactAdapter(this);
        recyclerView.setAdapter(categoryAdapter);
        // The shimmer stops on the first emission, even if the list is empty.
        viewModel.getCategories().observe(getViewLifecycleOwner(), i -> {
            categoryAdapter.set(i);
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        });
    }

    private void SetProducts() {
        ShimmerFrameLayout shimmerContainer = binding.productsLayout.shimmerView;
        shimmerContainer.startShimmer();
        products_recyclerView = binding.productsLayout.productsRecyclerView;
        productAdapter = new ProductAdapter(this, TAG,null);
        products_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        products_recyclerView.setAdapter(productAdapter);
        // Resets the shared product list so earlier results are not shown; the observer below then
        // receives an empty list.
        ProductRepository.setProducts(new ArrayList<>());
        viewModel.getProducts().observe(getViewLifecycleOwner(), i -> {
            productAdapter.set(i);
            RelativeLayout layout_empty_result = binding.productsLayout.layoutEmptyResults.layoutEmptyResults;
            // The empty-results layout is shown only when the list is empty and no load is
            // pending. An empty list during a Sync keeps the shimmer instead (see below).
            layout_empty_result.setVisibility(productAdapter.getItemCount() <= 0 && !isLoading ? View.VISIBLE : View.GONE);
            if(productAdapter.getItemCount() <= 0) this.backToTopBtn.hide();
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(productAdapter.getItemCount() <= 0 && isLoading ? View.VISIBLE : View.GONE);
            // Runs on every emission, so the result count and filter chips follow each new product
            // list.
            SetFilters();
        });
        products_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(isLoading) return;
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (linearLayoutManager == null) return;
                // An empty list also triggers this, because getItemCount()-1 is -1 and the layout
                // manager reports RecyclerView.NO_POSITION (-1) when no item is completely
                // visible.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == productAdapter.getItemCount()-1) LoadMoreItems();
                // The button is hidden while item 0 is fully visible and shown once it scrolls
                // away.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (backToTopBtn.isShown()) backToTopBtn.hide();
                } else if (!backToTopBtn.isShown()) backToTopBtn.show();
            }
        });
    }

    private void SetSearchView() {
        binding.searchLayout.searchView.setIconifiedByDefault(false);
        binding.searchLayout.searchView.setSubmitButtonEnabled(true);
        // Restores the criteria kept in the repository, so a recreated view shows the last query
        // without submitting it.
        binding.searchLayout.searchView.setQuery(ProductSearchRepository.product_search_criteria, false);
        binding.searchLayout.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Criteria are stored uppercased on both submit and text change.
                ProductSearchRepository.product_search_criteria = query.toUpperCase();
                linearProgressIndicator.setVisibility(View.VISIBLE);
                ProductSearchRepository.productFilter.favorites = 0;
                ProductSearchRepository.productFilter.skipCriteria = false;
                ProductRepository.GetProductQuantityFromApi(() -> linearProgressIndicator.setVisibility(View.INVISIBLE), () -> linearProgressIndicator.setVisibility(View.INVISIBLE), TAG);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                ProductSearchRepository.product_search_criteria = newText.toUpperCase();
                // Typing alone only updates the criteria. Clearing the box reloads, so results
                // match the now-empty query without a submit.
                if(newText.isEmpty()) {
                    linearProgressIndicator.setVisibility(View.VISIBLE);
                    ProductSearchRepository.productFilter.favorites = 0;
                    ProductSearchRepository.productFilter.skipCriteria = false;
                    ProductRepository.GetProductQuantityFromApi(() -> linearProgressIndicator.setVisibility(View.INVISIBLE), () -> linearProgressIndicator.setVisibility(View.INVISIBLE), TAG);
                }
                return true;
            }
        });
    }

    private void LoadMoreItems() {
        Runnable onError = () -> {
            isLoading = false;
            hideCircularProgressIndicator();
        };
        // With offset 20 and count 45 a page is fetched. With offset 45 and count 45 nothing is
        // fetched, and onError just resets the flag and indicator.
        if (ProductRepository.getOffset() < ProductRepository.getCount()) {
            isLoading = true;
            showCircularProgressIndicator();
            ProductSearchRepository.productFilter.favorites = 0;
            ProductSearchRepository.productFilter.skipCriteria = false;
            ProductRepository.GetProductsFromApi(() -> {
                isLoading = false;
                hideCircularProgressIndicator();
            }, onError, TAG);
        } else {
            onError.run();
        }
    }

    private void ScanCode() {
        if(barcodeScanner != null)
            binding.searchLayout.searchView.setQuery(barcodeScanner.GetBarcode(), true);
    }

    private void SetFilters() {
        // Shows the repository's total count, not the number of rows loaded so far.
        String results = ProductRepository.getCount() + " Resultados";
        binding.filtersLayout.resultsText.setText(results);
        // A span count of 1 with horizontal orientation lays the chips out in a single scrolling
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = binding.filtersLayout.recyclerView;
        productFilterAdapter = new ProductFilterAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(productFilterAdapter);
        productFilterAdapter.set(ProductSearchRepository.getFilters());
    }

    @Override
    public void onEdit(int position, Object filter) {
        // Other filter types clear nothing, but Sync still reloads.
        if(filter instanceof Category)
            ProductSearchRepository.productFilter.clearCategory();
        else if(filter instanceof Subcategory)
            ProductSearchRepository.productFilter.clearSubcategory();
        Sync();
    }

}
