package com.pelvitor.adgselfservice.activities.filters;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.CategoryAdapter;
import com.pelvitor.adgselfservice.models.Category;
import com.pelvitor.adgselfservice.repositories.CategoryRepository;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Lists categories from CategoryRepository and loads more pages when the list is scrolled to its
 * end. Back press and toolbar navigation both return to the search screen through
 * DashboardRepository.
 */
public class FilterListActivity extends BaseActivity
        implements CategoryAdapter.ActionCallback {

    // Log Tag
    private final String TAG = "CATEGORY_LIST";

    private SwipeRefreshLayout swipeRefreshLayout;
    private CircularProgressIndicator circularProgressIndicator;

    private CategoryAdapter categoryAdapter;
    /**
     * Shared guard for Sync and LoadMoreItems: while it is true, both a new Sync and any
     * scroll-triggered page load are ignored. Only their completion callbacks set it back to
     * false.
     */
    private boolean isLoading = false;

    /**
     * Created enabled (true), so it handles every back press while this activity is the
     * dispatcher's owner.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() {
            // Handle the back button event
            DashboardRepository.goToSearch();
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_filter_list);

        // Add callback to the back dispatcher which will be removed when this activity finish
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Toolbar parameters
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Handle the back button click event
        toolbar.setNavigationOnClickListener((view) -> DashboardRepository.goToSearch());

        // CircularProgressIndicator Object
        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);

        // Hide CircularProgressIndicator at initial time
        hideCircularProgressIndicator();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Set Swipe Refresh Layout to synchronize from Api
        swipeRefreshLayout.setOnRefreshListener(this::Sync);
    }

    /**
     * SetCategories runs before Sync so the adapter and its repository observer exist when
     * synchronized data arrives. Both run on every resume, not only on first start.
     */
    @Override protected void onResume() {
        super.onResume();

        // Set data to category adapter
        SetCategories();

        // Synchronize data
        Sync();
    }

    /**
     * Every request in this activity is issued with TAG, so this drops all of them at once.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        // Remove all pending requests from Queue
        Repository.CancelQueue(TAG);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_category_list, menu);

        // Get search menu
        MenuItem item = ((Menu) menu).findItem(R.id.search);

        // Get search view
        SearchView searchView = (SearchView) item.getActionView();

        if (searchView != null) {
            search(searchView);
        }

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Get the menu item id
        int id = item.getItemId();

        if (id == R.id.action_sync) {
            Sync(); // Synchronize data
        }

        // action_sync is not consumed here; every item, including that one, still reaches the
        // default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filters on every keystroke. Submit returns false so the SearchView keeps its default submit
     * behavior.
     */
    private void search(@NonNull SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                // Uses whichever adapter SetCategories created most recently.
                categoryAdapter.filterSubcategories(newText);
                return true;
            }
        });
    }

    private void showCircularProgressIndicator() {
        // Show CircularProgressIndicator when data is being loaded
        if (circularProgressIndicator != null) {
            circularProgressIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void hideCircularProgressIndicator() {
        // Hide CircularProgressIndicator when data loading is done
        if (circularProgressIndicator != null) {
            circularProgressIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Skipped while a sync or page load is running. The same callback is passed for success and
     * failure, so the flag is cleared and the refresh spinner stops either way. The circular
     * indicator is not touched here.
     */
    private void Sync() {

        // Ignore when loading data from Api
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        // Set loading parameter as true
        isLoading = true;

        // Set on finish synchronization callback
        Runnable onSynchronize = () -> {
            // Set loading parameter as false
            isLoading = false;

            // Set swipe refresh layout when data loading from Api is finished
            swipeRefreshLayout.setRefreshing(false);
        };

        // Retrieve data from Api
        CategoryRepository.GetCategoriesQuantityFromApi(onSynchronize, onSynchronize, TAG);
    }

    /**
     * Builds a new adapter on each call and replaces the field, so search and the scroll check act
     * on the latest adapter.
     */
    private void SetCategories() {
        // RecyclerView object
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        // set the custom adapter to the RecyclerView
        categoryAdapter = new CategoryAdapter(this);

        // Set recyclerView attribute
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Set adapter to the recyclerView
        recyclerView.setAdapter(categoryAdapter);

        // Listen all changes in the categories repository
        CategoryRepository.getCategories().removeObservers(this);
        CategoryRepository.getCategories().observe(this, list -> categoryAdapter.set(list));

        /* Set scroll listener to the recyclerView
         * Controls the last item was reached to load more data from api */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                       int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Fires when the last completely visible position equals itemCount - 1. For example,
            // with 20 items it fires once position 19 is fully on screen. With an empty adapter
            // both sides are -1, so it also matches.
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ignore when loading data from Api
                if (isLoading) {
                    return;
                }

                // Get layout manager
                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    // Get index of last completely visible item in layout manager
                    int lastVisibleItemPosition =
                            layoutManager.findLastCompletelyVisibleItemPosition();

                    // Check if the last item has been reached
                    if (lastVisibleItemPosition == categoryAdapter.getItemCount() - 1) {
                        // Load more data from api
                        LoadMoreItems();
                    }
                }
            }
        });
    }

    /**
     * Requests another page only while offset < count. For example, offset 40 and count 40 means
     * nothing is left, so the flag is cleared and the indicator hidden without a request. The
     * inline success callback and onLoadComplete do the same thing.
     */
    private void LoadMoreItems() {

        // Set on finish loading data callback
        Runnable onLoadComplete = () -> {
            // Set loading parameter as false
            isLoading = false;

            // Hide CircularProgressIndicator when data loading is done
            hideCircularProgressIndicator();
        };

        // Check if there are still items left to load from Api
        if (CategoryRepository.getOffset() < CategoryRepository.getCount()) {
            // Set loading parameter as true
            isLoading = true;

            // Show the circular progress indicator
            showCircularProgressIndicator();

            // Retrieve data from Api
            CategoryRepository.GetCategoriesFromApi(() -> {
                // Set loading parameter as false
                isLoading = false;

                // Hide the circular progress indicator
                hideCircularProgressIndicator();
            }, onLoadComplete, TAG);
        } else {
            // Set loading parameter as false
            isLoading = false;

            // Hide the circular progress indicator
            hideCircularProgressIndicator();
        }
    }

    /**
     * Required by CategoryAdapter.ActionCallback; edit taps have no effect on this screen.
     */
    @Override public void onEdit(int position, Category category) {

    }
}
