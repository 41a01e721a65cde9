/*
 * Lets the user choose a shipping or billing address for checkout from a list backed by
 * UserAddressRepository's LiveData. onResume rebuilds the list, subscribes to the repository and
 * starts a refresh. Scrolling to the end pages in more results through LoadMoreItems. One
 * isLoading flag is shared by Sync, the scroll listener and LoadMoreItems, so only one request
 * runs at a time. Picking a row writes its id into OrderRepository's shipping or billing
 * selection, and the toolbar navigation, the accept button and back all open
 * OrderCheckoutActivity.
 */
package com.pelvitor.adgselfservice.activities.addresses;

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
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.adapters.UserAddressPickAdapter;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserAddressRepository;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class UserAddressPickActivity extends BaseActivity implements UserAddressPickAdapter.ActionCallback {

    /**
     * Tag sent with each repository request and passed to CancelQueue in onDestroy, so the
     * requests started here can be cancelled together.
     */
    private final String TAG = "USER_ADDRESS_PICK";
    private UserAddressPickAdapter userAddressAdapter;
    /**
     * True while a count refresh or page load is running; it makes Sync return early and stops the
     * scroll listener from paging.
     */
    private boolean isLoading = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CircularProgressIndicator circularProgressIndicator;
    /**
     * Chooses which selection onEdit writes: billing when true, shipping otherwise.
     */
    private boolean billing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_address_pick);

        // A missing extra gives false, so the screen picks a shipping address unless the caller
        // passes billing=true.
        this.billing = getIntent().hasExtra("billing")
                && getIntent().getBooleanExtra("billing", false);

        // Registered with this activity as lifecycle owner, so a back press opens the checkout
        // screen instead of simply finishing.
        this.getOnBackPressedDispatcher().addCallback(this, this.onBackPressedCallback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener((v) -> {
            Repository.openActivity(OrderCheckoutActivity.class, true);
        });

        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);
        // Stays hidden until LoadMoreItems starts a page request.
        this.hideCircularProgressIndicator();

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        MaterialButton acceptBtn = findViewById(R.id.acceptBtn);
        acceptBtn.setOnClickListener((v) -> {
            Repository.openActivity(OrderCheckoutActivity.class, true);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the adapter and the LiveData subscription are rebuilt each time
        // the screen comes back to the foreground.
        this.SetAddresses();
        Sync();
    }

    @Override
    public void onEdit(UserAddress userAddress) {
        if (this.billing) {
            // The choice goes into a static field on OrderRepository rather than into an activity
            // result; the checkout screen is opened with no extras.
            OrderRepository.billing_address_selected = userAddress.user_address_id;
        } else {
            OrderRepository.shipping_address_selected = userAddress.user_address_id;
        }

        // Rebinds every row after the selection changes, because any row may have held the
        // previous selection.
        this.userAddressAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending repository requests tagged for this screen so their callbacks do not run
        // after the activity is gone.
        Repository.CancelQueue(this.TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_user_address_pick, menu);

        // Initialize the search view
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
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
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke. Submit returns false so the SearchView keeps its
                // default handling.
                userAddressAdapter.getFilter().filter(query);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

        });
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Repository.openActivity(OrderCheckoutActivity.class, true);
        }
    };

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

    /**
     * Both callbacks are the same runnable, so whichever one the repository calls clears isLoading
     * and stops the swipe spinner. The early return turns overlapping triggers (swipe, menu,
     * resume) into no-ops while a request runs.
     */
    private void Sync() {
        if (isLoading) {
            return;
        }

        isLoading = true;

        Runnable requestFinished = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };

        UserAddressRepository.GetQuantityFromApi(requestFinished, requestFinished, TAG);
    }

    private void SetAddresses() {
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view);
        shimmerFrameLayout.startShimmer();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        userAddressAdapter = new UserAddressPickAdapter(this, this.billing);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(userAddressAdapter);

        // Removing first means repeated onResume calls leave just one observer from this activity
        // on the shared LiveData.
        UserAddressRepository.getUserAddresses().removeObservers(this);
        UserAddressRepository.getUserAddresses().observe(this, (data) -> {
            // The first delivery stops and hides the shimmer placeholder; later deliveries just
            // repeat it.
            userAddressAdapter.set(data);

            ((ShimmerFrameLayout) this.findViewById(R.id.shimmer_view)).stopShimmer();
            this.findViewById(R.id.shimmer_view).setVisibility(View.GONE);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isLoading) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Fires when the final row is fully visible. With 10 items it fires when index
                    // 9 is fully shown. With an empty list both sides are -1 (NO_POSITION), so an
                    // empty list also triggers a load.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == userAddressAdapter.getItemCount() - 1) {
                        LoadMoreItems();
                    }
                }
            }
        });
    }

    private void LoadMoreItems() {
        Runnable requestFinished = () -> {
            isLoading = false;
            this.hideCircularProgressIndicator();
        };

        // Pages only while the repository's offset is below its total count. Offset 20 of 35
        // fetches a page; offset 35 of 35 only resets the flag and the indicator.
        if (UserAddressRepository.getOffset() < UserAddressRepository.getCount()) {
            isLoading = true;
            this.showCircularProgressIndicator();

            Runnable noItemsRun = () -> {
                isLoading = false;
                this.hideCircularProgressIndicator();
            };
            // Both callbacks clear isLoading and hide the progress indicator, whichever one the
            // repository calls.
            UserAddressRepository.GetFromApi(noItemsRun, requestFinished, TAG);
        } else {
            isLoading = false;
            this.hideCircularProgressIndicator();
        }
    }

}
