package com.pelvitor.adgselfservice.activities.order;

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
import com.pelvitor.adgselfservice.adapters.OrderAdapter;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Lists orders from OrderRepository, pages more on reaching the end, and shows a back-to-top
 * button once the first row scrolls away. Back press returns to the profile screen.
 */
public class OrderListActivity extends BaseActivity
        implements OrderAdapter.ActionCallback {

    // Log Tag
    private final String TAG = "ORDER_LIST";

    /**
     * Shown while position 0 is not completely visible, and hidden once it is.
     */
    private FloatingActionButton backToTopBtn;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CircularProgressIndicator circularProgressIndicator;

    private OrderAdapter orderAdapter;
    /**
     * Shared guard for Sync and LoadMoreItems: while it is true, both a new Sync and any
     * scroll-triggered page load are ignored.
     */
    private boolean isLoading = false;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() {
            // Handle the back button event
            DashboardRepository.goToProfile();
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_list);

        // Add callback to the back dispatcher which will be removed when this activity finish
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Toolbar parameters
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Handle the back button click event
        toolbar.setNavigationOnClickListener((view) -> DashboardRepository.goToProfile());

        // CircularProgressIndicator Object
        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);

        // Hide CircularProgressIndicator at initial time
        hideCircularProgressIndicator();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Set Swipe Refresh Layout to synchronize from Api
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        backToTopBtn = findViewById(R.id.backToTopBtn);
        // recyclerView is assigned in SetOrders, which runs in onResume, before the button can be
        // tapped.
        backToTopBtn.setOnClickListener((v) -> recyclerView.smoothScrollToPosition(0));
    }

    @Override protected void onResume() {
        super.onResume();

        // Set data to order adapter
        SetOrders();

        // Synchronize data
        Sync();
    }

    /**
     * "order_id" is the key OrderActivity reads; if the extra is missing there, it falls back to
     * 0.
     */
    @Override public void onEdit(Order order) {
        Bundle bundle = new Bundle();

        bundle.putInt("order_id", order.order_id);

        Repository.openActivity(OrderActivity.class, true, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending requests from Queue related to this tag when this activity finish
        Repository.CancelQueue(TAG);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order_list, menu);

        // Get search menu
        MenuItem item = ((Menu) menu).findItem(R.id.search);

        // Get search view
        SearchView searchView = (SearchView) item.getActionView();

        if (searchView != null) {
            search(searchView);
        }

        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Get the menu item id
        int id = item.getItemId();

        if (id == R.id.action_sync) {
            Sync(); // Synchronize data
        }

        return super.onOptionsItemSelected(item);
    }

    private void search(@NonNull SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                orderAdapter.getFilter().filter(newText);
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
     * Skipped while a sync or page load is running. The same callback handles success and failure,
     * so the flag is always cleared and the spinner stopped.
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
        Runnable onFinish = () -> {
            // Set loading parameter as false
            isLoading = false;

            // Set swipe refresh layout when data loading from Api is finished
            swipeRefreshLayout.setRefreshing(false);
        };

        // Retrieve data from Api
        OrderRepository.GetOrderQuantityFromApi(onFinish, onFinish, TAG);
    }

    /**
     * Starts the shimmer placeholder and stops and hides it on the first emission from
     * OrderRepository. Runs on each resume with a new adapter and observer.
     */
    private void SetOrders() {

        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view);

        shimmerFrameLayout.startShimmer();

        // RecyclerView object
        recyclerView = findViewById(R.id.recyclerView);

        // set the custom adapter to the RecyclerView
        orderAdapter = new OrderAdapter(this);

        // Set recyclerView attribute
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Set adapter to the recyclerView
        recyclerView.setAdapter(orderAdapter);

        // Listen all changes in the orders repository
        OrderRepository.getOrders().removeObservers(this);
        OrderRepository.getOrders().observe(this, orders -> {
            // Pass the list of orders to the adapter
            orderAdapter.set(orders);

            ShimmerFrameLayout shimmerFL = findViewById(R.id.shimmer_view);

            shimmerFL.stopShimmer();
            shimmerFL.setVisibility(View.GONE);
        });

        /* Set scroll listener to the recyclerView.
         * Take action when the last item was reached and
         * when the RecyclerView did not reach position 0 to display the FloatingActionButton.
         * */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                                       int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Two independent checks per scroll event: load the next page when the last item is
            // fully visible, then update the back-to-top button. The loading guard above skips
            // both, including the button update.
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
                    // Check if the last item has been reached
                    if (layoutManager.findLastCompletelyVisibleItemPosition() ==
                            orderAdapter.getItemCount() - 1) {
                        // Load more data from api
                        LoadMoreItems();
                    }

                    // Get index of first visible item in layout manager
                    int firstVisibleItemPosition =
                            layoutManager.findFirstCompletelyVisibleItemPosition();

                    // Controls the FloatingActionButton visibility
                    if (firstVisibleItemPosition == 0) {
                        // The isShown checks call hide or show only when the state actually
                        // changes, not on every scroll event.
                        if (backToTopBtn.isShown()) {
                            backToTopBtn.hide();
                        }
                    } else if (!backToTopBtn.isShown()) {
                        backToTopBtn.show();
                    }
                }
            }
        });
    }

    /**
     * Requests another page only while offset < count. Otherwise it clears the flag and hides the
     * indicator without a request. Success and failure callbacks do the same thing.
     */
    private void LoadMoreItems() {

        // Set on finish loading data callback
        Runnable onFinish = () -> {
            // Set loading parameter as false
            isLoading = false;

            // Hide CircularProgressIndicator when data loading is done
            hideCircularProgressIndicator();
        };

        // Check if there are still items left to load from Api
        if (OrderRepository.getOffset() < OrderRepository.getCount()) {
            // Set loading parameter as true
            isLoading = true;

            // Show the circular progress indicator
            showCircularProgressIndicator();

            // Retrieve data from Api
            OrderRepository.GetOrdersFromApi(() -> {
                // Set loading parameter as false
                isLoading = false;

                // Hide the circular progress indicator
                hideCircularProgressIndicator();
            }, onFinish, TAG);
        } else {
            // Set loading parameter as false
            isLoading = false;

            // Hide the circular progress indicator
            hideCircularProgressIndicator();
        }
    }
}
