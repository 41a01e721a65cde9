/*
 * Lists the user's pending invoices in a RecyclerView that can be filtered and paged. The list
 * comes from PendingInvoiceRepository's LiveData, and each emission replaces the adapter contents.
 * A refresh calls GetQuantityFromApi, and scrolling to the last row calls
 * GetPendingInvoicesFromApi for another page while the repository offset is below its count. One
 * isLoading flag is shared by refresh, paging and the scroll listener. Back and toolbar navigation
 * both go to the profile screen, and requests tagged with TAG are cancelled when the activity is
 * destroyed.
 */
package com.pelvitor.adgselfservice.activities.pending_invoices;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.PendingInvoiceAdapter;
import com.pelvitor.adgselfservice.models.PendingInvoice;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.PendingInvoiceRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class PendingInvoiceListActivity extends BaseActivity implements PendingInvoiceAdapter.ActionCallback {
    private final String TAG = "PENDING_INVOICE_LIST";

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set before each request and cleared by that request's callbacks; while it is set, Sync and
     * scroll-triggered paging do nothing.
     */
    private boolean isLoading = false;
    private RecyclerView recyclerView;
    private FloatingActionButton backToTopBtn;
    private PendingInvoiceAdapter pendingInvoiceAdapter;
    private CircularProgressIndicator circularProgressIndicator;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            DashboardRepository.goToProfile();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_invoice_list);
        // Back button pressing action handler
        getOnBackPressedDispatcher().addCallback(PendingInvoiceListActivity.this, onBackPressedCallback);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> DashboardRepository.goToProfile());

        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);
        // Starts hidden and is shown only while another page is loading.
        hideCircularProgressIndicator();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        backToTopBtn = findViewById(R.id.backToTopBtn);

        backToTopBtn.setOnClickListener(view -> recyclerView.smoothScrollToPosition(0));

        // Builds the list and its observer once; the first Sync comes from onResume, which follows
        // onCreate.
        SetPendingInvoices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first start after onCreate.
        Sync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pending_invoice_list, menu);
        // Get the SearchView and attach the search listener
        MenuItem item = menu.findItem(R.id.search);

        // The action view can be null, and in that case no search listener is attached.
        SearchView searchView = (SearchView) item.getActionView();

        if (searchView != null) {
            search(searchView);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_sync) {
            Sync();
        }

        return super.onOptionsItemSelected(item);
    }

    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering already happened as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                String userInput = newText;
                // Filters on every text change, and an empty string is passed to the adapter's
                // filter like any other query.
                pendingInvoiceAdapter.getFilter().filter(userInput);
                return true;
            }
        });
    }

    private void showCircularProgressIndicator() {
        if (circularProgressIndicator != null) {
            circularProgressIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void hideCircularProgressIndicator() {
        if (circularProgressIndicator != null) {
            circularProgressIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onEdit(PendingInvoice pendingInvoice) {

    }

    /**
     * If a request is already running, the spinner started by the pull gesture is stopped at once
     * instead of waiting for it.
     */
    private void Sync() {
        if (isLoading) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isLoading = true;

        // Used for both callbacks, so the flag and the spinner reset whichever one runs.
        Runnable runnable = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        PendingInvoiceRepository.GetQuantityFromApi(runnable, runnable, TAG);
    }

    private void SetPendingInvoices() {
        ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).startShimmer();
        recyclerView = findViewById(R.id.recyclerView);
        pendingInvoiceAdapter = new PendingInvoiceAdapter(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(pendingInvoiceAdapter);

        // Each emission replaces the adapter contents and ends the shimmer. This observer is
        // bound to the activity lifecycle.
        PendingInvoiceRepository.getPendingInvoices().observe(this, pendingInvoices -> {
            pendingInvoiceAdapter.set(pendingInvoices);

            ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).stopShimmer();
            findViewById(R.id.shimmer_view).setVisibility(View.GONE);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLoading) {
                    return;
                }

                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    // With 20 rows, row 19 becoming fully visible loads more. On an empty list
                    // getItemCount() - 1 is -1. That equals RecyclerView.NO_POSITION, which is
                    // returned when no item is fully visible, so scroll callbacks on an empty list
                    // also call LoadMoreItems.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == pendingInvoiceAdapter.getItemCount() - 1) {
                        LoadMoreItems();
                    }

                    // Hide the back-to-top button at the top of the list, show it elsewhere
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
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
     * Paging stops once the offset reaches the count. With offset 40 and count 40, no request is
     * made and the flag is simply cleared.
     */
    private void LoadMoreItems() {
        Runnable runnable = () -> {
            isLoading = false;
            hideCircularProgressIndicator();
        };

        if (PendingInvoiceRepository.getOffset() < PendingInvoiceRepository.getCount()) {
            isLoading = true;
            showCircularProgressIndicator();

            // Both callbacks clear the flag and hide the indicator, so the next time the bottom is
            // reached another page can be fetched.
            PendingInvoiceRepository.GetPendingInvoicesFromApi(() -> {
                isLoading = false;
                hideCircularProgressIndicator();
            }, runnable, TAG);
        } else {
            isLoading = false;
            hideCircularProgressIndicator();
        }
    }
}
