/*
 * Builds the home dashboard: a toolbar subtitle for the current user or customer, and four
 * single-row carousels for deals, favorites, recent purchases and suggestions. onCreateView wires
 * the click handlers, and SetData attaches one observer per HomeViewModel LiveData. onViewCreated
 * then fetches the NavController and calls Sync, which asks DashboardRepository for the dashboard
 * data under TAG. Each observer fills its adapter, calls ListUtils.initBottomDots and stops its
 * section's shimmer, so a section shows its placeholder until its first emission. isLoading keeps
 * a second Sync from starting while one is running.
 */
package com.pelvitor.adgselfservice.activities.dashboard.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.deal.DealListActivity;
import com.pelvitor.adgselfservice.adapters.DealCompactAdapter;
import com.pelvitor.adgselfservice.adapters.ProductCompactAdapter;
import com.pelvitor.adgselfservice.databinding.FragmentHomeBinding;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.ListUtils;

public class HomeFragment extends Fragment implements
        DealCompactAdapter.ActionCallback,
        ProductCompactAdapter.ActionCallback
{
    /**
     * Links GetDashboardData and the compact adapters to the CancelQueue call in onDestroyView.
     */
    private final String TAG = "HOME";
    private HomeViewModel homeViewModel;
    private FragmentHomeBinding binding;
    /**
     * Set when Sync starts and cleared by its callback; Sync is the only method that reads it.
     */
    private boolean isLoading = false;

    /**
     * Null until onViewCreated, so goToFavorites relies on the click arriving after the view is
     * created.
     */
    private NavController navController;

    private Toolbar toolbar;
    private DealCompactAdapter dealAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        toolbar = binding.toolbar;
        // The user's name fills the subtitle at once. The customer observer in SetData replaces it
        // with the customer name when that LiveData holds a value.
        toolbar.setSubtitle(UserRepository.getUser().name);

        toolbar.setOnMenuItemClickListener(item ->  {
            int id = item.getItemId();

            if (id == R.id.action_sync)
                Sync();

            // Returning true marks every item as handled, including ids other than sync.
            return true;
        });

        binding.dealsLayout.showMoreDealsBtn.setOnClickListener(view ->
                Repository.openActivity(DealListActivity.class, true));

        binding.favoritesLayout.showMoreFavoritesBtn.setOnClickListener(view -> goToFavorites());

        swipeRefreshLayout = binding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        SetData();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The NavController is looked up from the view, so it can only be fetched once the view
        // exists.
        navController = Navigation.findNavController(view);

        Sync();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds every deal row each time the fragment resumes, for example on return from
        // DealListActivity. The null check covers a resume without a created adapter.
        if (dealAdapter != null)
            dealAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the binding once the view is gone. The section observers use the view lifecycle
        // owner, so they stop before they could read it.
        binding = null;

        // Uses the same TAG as the Sync request, so pending dashboard work for this screen is
        // cancelled along with the view.
        Repository.CancelQueue(TAG);
    }

    /**
     * ACTION CALLBACK - PRODUCT
     */

    @Override
    public void onEdit(Product product) {
        // Opens the tapped product's cart item; the overload taking a Deal serves the deal
        // carousel.
        ProductRepository.goToCartItem(product, false);
    }

    /**
     * PRIVATE METHODS
     */

    private void SetData() {
        // Whenever the customer LiveData holds a value, its customer_name replaces the user name
        // set in onCreateView.
        homeViewModel.getCustomer().observe(
                getViewLifecycleOwner(), customer -> toolbar.setSubtitle(customer.customer_name)
        );

        SetDeals();

        SetFavorites();

        SetRecentPurchases();

        SetSuggestions();
    }

    private void Sync() {
        // Unlike FavoritesFragment, a refused Sync leaves the swipe spinner running, and the
        // runnable of the request in flight stops it.
        if (isLoading)
            return;

        isLoading = true;

        // One runnable fills both callback positions, so the flag and the spinner reset however
        // the request ends.
        Runnable runnable = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        DashboardRepository.GetDashboardData(
                runnable,
                runnable,
                TAG
        );
    }

    /**
     * ACTION CALLBACK - DEAL
     */

    @Override
    public void onEdit(Deal deal) {
        // Deals are sent to the cart by deal_id, not as the Deal object.
        ProductRepository.goToCartDealItem(deal.deal_id, false);
    }

    /**
     * FAVORITES
     */

    private void goToFavorites() {
        // navigateUp is called before navigate, so favorites is reached from wherever navigating
        // up lands instead of being pushed straight from this screen.
        navController.navigateUp();
        navController.navigate(R.id.navigation_favorites);
    }

    /**
     * DEALS
     */

    private void SetDeals() {
        binding.dealsLayout.shimmerView.startShimmer();

        RecyclerView deals_recyclerview = binding.dealsLayout.dealsRecyclerView;

        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways;
        // the other three sections use the same setup.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                getContext(),
                1,
                GridLayoutManager.HORIZONTAL,
                false
        );

        // Kept in a field, unlike the product adapters, so onResume can refresh it.
        dealAdapter = new DealCompactAdapter(this);

        deals_recyclerview.setLayoutManager(layoutManager);
        deals_recyclerview.setAdapter(dealAdapter);

        homeViewModel.getDeals().observe(getViewLifecycleOwner(), deals -> {
                    dealAdapter.set(deals);

                    // Rerun on every emission with the new item count and this section's
                    // RecyclerView and dots layout.
                    ListUtils.initBottomDots(
                            getContext(),
                            dealAdapter.getItemCount(),
                            deals_recyclerview,
                            binding.dealsLayout.dotsLayout
                    );

                    // DESACTIVAR SHIMMERS
                    binding.dealsLayout.shimmerView.stopShimmer();
                    binding.dealsLayout.shimmerView.setVisibility(View.GONE);

                    // An empty list hides the dots and shows the empty-state layout; any items
                    // reverse both.
                    binding.dealsLayout.dotsLayout.setVisibility(deals.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.dealsLayout.layoutEmptyResults.setVisibility(deals.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /**
     * FAVORITES
     */

    private void SetFavorites(){
        binding.favoritesLayout.shimmerView.startShimmer();

        RecyclerView favorites_recyclerview = binding.favoritesLayout.favoritesRecyclerView;

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                getContext(),
                1,
                GridLayoutManager.HORIZONTAL,
                false
        );

        // Sync is handed to the adapter as its reload callback, so a reload started from a row
        // goes through the same isLoading guard.
        ProductCompactAdapter favoritesAdapter = new ProductCompactAdapter(
                this,
                TAG,
                this::Sync
        );

        favorites_recyclerview.setLayoutManager(layoutManager);
        favorites_recyclerview.setAdapter(favoritesAdapter);

        homeViewModel.getFavorites().observe(getViewLifecycleOwner(), products -> {
                    favoritesAdapter.set(products);

                    ListUtils.initBottomDots(
                            getContext(),
                            favoritesAdapter.getItemCount(),
                            favorites_recyclerview,
                            binding.favoritesLayout.dotsLayout
                    );

                    // DESACTIVAR SHIMMERS
                    binding.favoritesLayout.shimmerView.stopShimmer();
                    binding.favoritesLayout.shimmerView.setVisibility(View.GONE);

                    // Same empty-list rule as for deals: no dots, and the empty layout is shown.
                    binding.favoritesLayout.dotsLayout.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.favoritesLayout.layoutEmptyResults.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /**
     * RECENT PURCHASES
     */

    private void SetRecentPurchases(){
        binding.recentPurchasesLayout.shimmerView.startShimmer();

        RecyclerView recentPurchases_recyclerview = binding.recentPurchasesLayout.recentPurchasesRecyclerView;

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                getContext(),
                1,
                GridLayoutManager.HORIZONTAL,
                false
        );

        // Each section builds its own adapter instance; only the LiveData it observes differs.
        ProductCompactAdapter recentPurchasesAdapter = new ProductCompactAdapter(
                this,
                TAG,
                this::Sync
        );

        recentPurchases_recyclerview.setLayoutManager(layoutManager);
        recentPurchases_recyclerview.setAdapter(recentPurchasesAdapter);

        homeViewModel.getRecent_purchases().observe(getViewLifecycleOwner(), products -> {
                    recentPurchasesAdapter.set(products);

                    ListUtils.initBottomDots(
                            getContext(),
                            recentPurchasesAdapter.getItemCount(),
                            recentPurchases_recyclerview,
                            binding.recentPurchasesLayout.dotsLayout
                    );

                    // DESACTIVAR SHIMMERS
                    binding.recentPurchasesLayout.shimmerView.stopShimmer();
                    binding.recentPurchasesLayout.shimmerView.setVisibility(View.GONE);

                    binding.recentPurchasesLayout.dotsLayout.setVisibility(products.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.recentPurchasesLayout.layoutEmptyResults.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    /**
     * SUGGESTIONS
     */

    private void SetSuggestions(){
        binding.suggestionsLayout.shimmerView.startShimmer();

        RecyclerView suggestions_recyclerview = binding.suggestionsLayout.suggestionsRecyclerView;

        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(
                getContext(),
                1,
                GridLayoutManager.HORIZONTAL,
                false
        );

        ProductCompactAdapter suggestionsAdapter = new ProductCompactAdapter(
                this,
                TAG,
                this::Sync
        );

        suggestions_recyclerview.setLayoutManager(layoutManager);
        suggestions_recyclerview.setAdapter(suggestionsAdapter);

        // Both this observer and the next receive every suggestions emission; this one only passes
        // the list to the adapter.
        homeViewModel.getSuggestions().observe(getViewLifecycleOwner(), suggestionsAdapter::set);
        homeViewModel.getSuggestions().observe(getViewLifecycleOwner(), products -> {
                    suggestionsAdapter.set(products);

                    ListUtils.initBottomDots(
                            getContext(),
                            suggestionsAdapter.getItemCount(),
                            suggestions_recyclerview,
                            binding.suggestionsLayout.dotsLayout
                    );

                    // DESACTIVAR SHIMMERS
                    binding.suggestionsLayout.shimmerView.stopShimmer();
                    // This section only stops and hides the shimmer; the dots and any empty-state
                    // view keep the visibility the layout gives them.
                    binding.suggestionsLayout.shimmerView.setVisibility(View.GONE);
                });
    }
}
