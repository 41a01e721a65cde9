/*
 * Shows the user's favorite products in a paged vertical list, with pull-to-refresh, toolbar
 * actions to sync or empty the favorites, and a back-to-top button. Sync and LoadMoreItems ask
 * ProductRepository to fetch with TAG. FavoritesViewModel relays the repository's product
 * LiveData, and the observer in SetProducts pushes each emission into the adapter and toggles the
 * shimmer and the empty view. A single isLoading flag gates both refresh and scroll paging, so the
 * two never overlap. onCreateView must wire the views and the observer before onViewCreated starts
 * the first Sync.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.adapters.ProductAdapter;
import com.pelvitor.adgselfservice.databinding.FragmentFavoritesBinding;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.FavoriteRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.ProductSearchRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ShowDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment implements ProductAdapter.ActionCallback {

    /**
     * Passed to the fetch and empty calls and to the adapter, and handed to CancelQueue in
     * onDestroyView.
     */
    private final String TAG = "FAVORITES";
    private FavoritesViewModel viewModel;
    private FragmentFavoritesBinding binding;

    private RecyclerView products_recyclerView;
    private ProductAdapter productAdapter;

    private FloatingActionButton backToTopBtn;
    private SwipeRefreshLayout swipeRefreshLayout;

    private CircularProgressIndicator circularProgressIndicator;

    /**
     * True from the start of a Sync or a page load until one of its callbacks runs; the scroll
     * listener and the empty-view check both read it.
     */
    private boolean isLoading = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        viewModel =
                new ViewModelProvider(this).get(FavoritesViewModel.class);

        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        circularProgressIndicator = binding.circularProgressIndicator;
        // The indicator starts hidden; it is shown only while LoadMoreItems is fetching a further
        // page.
        hideCircularProgressIndicator();

        // Every click returns true, so the toolbar treats any item as handled even when it matches
        // neither id.
        binding.toolbar.setOnMenuItemClickListener(item ->  {
            if (item.getItemId() == R.id.action_sync)
                Sync();

            else if (item.getItemId() == R.id.action_empty)
                EmptyFavorites();

            return true;
        });

        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        backToTopBtn = binding.backToTopBtn;
        // products_recyclerView is assigned later in SetProducts, but clicks can only arrive after
        // onCreateView returns, so the field is set by then.
        backToTopBtn.setOnClickListener(view -> products_recyclerView.smoothScrollToPosition(0));

        SetProducts();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs after onCreateView, so swipeRefreshLayout and the observer already exist when
        // the first fetch starts.
        Sync();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the binding lets the view tree be collected. The LiveData observer is bound to
        // the view lifecycle owner, so it stops before it could read the null binding.
        binding = null;

        // Requests here are started with TAG, and the same TAG is given to CancelQueue once the
        // view is gone.
        Repository.CancelQueue(TAG);
    }

    private void showCircularProgressIndicator() {
        // Guards against a call made before onCreateView assigns the field.
        if (circularProgressIndicator != null)
            circularProgressIndicator.setVisibility(View.VISIBLE);
    }

    private void hideCircularProgressIndicator() {
        if (circularProgressIndicator != null)
            circularProgressIndicator.setVisibility(View.GONE);
    }

    /**
     * ACTION CALLBACK
     */

    @Override
    public void onEdit(Product product, int position) {
        // Opens the cart item unless the tapped position equals the adapter's workingPosition; in
        // that case the edit is ignored.
        if (productAdapter.workingPosition != position)
            ProductRepository.goToCartItem(product, false);
    }

    /**
     * PRIVATE METHODS
     */

    private void EmptyFavorites() {
        // Nothing happens until the user confirms. On yes, the repository empties the favorites
        // and then calls Sync to reload the list.
        ShowDialog.YesNo(
                "Limpiar favoritos",
                "¿Desea limpiar la lista de favoritos?",
                () -> FavoriteRepository.emptyFavorites(this::Sync, TAG)
        );
    }

    private void Sync() {
        // A refresh requested while a fetch or page load is running is refused. The spinner that
        // the swipe just started is stopped so it does not keep turning.
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        isLoading = true;

        // The same runnable is passed in both callback positions, so whichever one the repository
        // invokes clears the flag and stops the spinner.
        Runnable runnable = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        // The filter is a shared static field, so these values stay set after this method returns;
        // favorites becomes 1 and skipCriteria is cleared before the request starts.
        ProductSearchRepository.productFilter.favorites = 1;
        ProductSearchRepository.productFilter.skipCriteria = false;

        ProductRepository.GetProductQuantityFromApi(
                runnable,
                runnable,
                TAG
        );
    }

    private void SetProducts() {
        binding.productsLayout.shimmerView.startShimmer();

        products_recyclerView = binding.productsLayout.productsRecyclerView;

        productAdapter = new ProductAdapter(
                this,
                TAG,
                this::Sync
        );

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        products_recyclerView.setLayoutManager(layoutManager);
        products_recyclerView.setAdapter(productAdapter);

        // The repository gets a new empty list before the observer is attached.
        ProductRepository.setProducts(new ArrayList<>());

        viewModel.getFavoriteProducts().observe(getViewLifecycleOwner(), products -> {
            productAdapter.set(products);

            // The empty-state layout appears only when the adapter has no items and no fetch is
            // running. An empty emission during the first Sync therefore keeps it hidden, while
            // the shimmer still stops.
            binding.productsLayout.layoutEmptyResults.layoutEmptyResults.setVisibility(
                    productAdapter.getItemCount() <= 0 && !isLoading ? View.VISIBLE : View.GONE
            );

            // With no items there is nothing to scroll back to, so the button is hidden.
            if (productAdapter.getItemCount() <= 0)
                backToTopBtn.hide();

            // DESACTIVAR SHIMMERS
            binding.productsLayout.shimmerView.stopShimmer();
            binding.productsLayout.shimmerView.setVisibility(View.GONE);
        });

        products_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While a request runs there is no paging and no button change, which keeps a
                // second page load from starting.
                if (isLoading)
                    return;

                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                if (linearLayoutManager == null)
                    return;

                // Loads the next page when the last item is fully visible; with 20 items that is
                // position 19. With an empty list both sides are -1, so LoadMoreItems still runs
                // and its offset check decides.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        productAdapter.getItemCount() - 1)
                    LoadMoreItems();

                // The button hides while item 0 is fully visible and shows once that item is even
                // partly off screen.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (backToTopBtn.isShown())
                        backToTopBtn.hide();
                } else if (!backToTopBtn.isShown())
                    backToTopBtn.show();
            }
        });
    }

    private void LoadMoreItems() {
        Runnable runnable = () -> {
            isLoading = false;
            hideCircularProgressIndicator();
        };

        // Fetches only while the offset is below the total count. Offset 20 with count 45 loads
        // more; offset 45 with count 45 does not.
        if (ProductRepository.getOffset() < ProductRepository.getCount()) {
            isLoading = true;
            showCircularProgressIndicator();

            // Both callbacks clear the flag and hide the indicator, so a page load that ends
            // either way does not leave paging blocked.
            ProductRepository.GetProductsFromApi(
                    () -> {
                        isLoading = false;
                        hideCircularProgressIndicator();
                    },
                    runnable,
                    TAG
            );
        } else {
            // There is nothing left to load, so the flag and the indicator are reset without a
            // request.
            isLoading = false;
            hideCircularProgressIndicator();
        }
    }
}
