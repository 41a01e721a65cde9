/*
 * Shows the user's saved addresses with pull to refresh, search filtering, paged loading on scroll
 * and a back-to-top button. On each resume SetAddresses builds a fresh adapter and observer, and
 * the observer pushes every list from UserAddressRepository.getUserAddresses into it. Sync then
 * calls GetQuantityFromApi. Reaching the last item calls LoadMoreItems, which fetches another page
 * while getOffset is below getCount. The shared isLoading flag keeps Sync and page loads from
 * overlapping. Editing opens the map form or the manual form depending on the geolocated flag, and
 * adding asks the user which one to use.
 */
package com.pelvitor.adgselfservice.activities.addresses;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.UserAddressAdapter;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserAddressRepository;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class UserAddressListActivity extends BaseActivity implements UserAddressAdapter.ActionCallback{
    /**
     * Tags this screen's requests so onDestroy can cancel the pending ones.
     */
    private final String TAG = "USER_ADDRESS_LIST";
    private CircularProgressIndicator circularProgressIndicator;
    /**
     * Shared by Sync and LoadMoreItems so only one fetch runs at a time; while set, scroll events
     * are ignored.
     */
    private boolean isLoading = false;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private UserAddressAdapter userAddressAdapter;
    private FloatingActionButton backToTopBtn;
    /**
     * Back press goes to the profile screen, the same as the toolbar arrow.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            DashboardRepository.goToProfile();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_list);

        // Handle back button press
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((View view) -> {
            DashboardRepository.goToProfile();
        });
        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);
        // Kept hidden at start; it is shown only while LoadMoreItems is fetching a page.
        hideCircularProgressIndicator();
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // Pull to refresh runs Sync, which stops the spinner in its callback, or at once if a load
        // is already running.
        swipeRefreshLayout.setOnRefreshListener(this::Sync);
        backToTopBtn = findViewById(R.id.backToTopBtn);
        backToTopBtn.setOnClickListener((View v) -> recyclerView.smoothScrollToPosition(0));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The observer is attached before Sync, so data stored by the fetch reaches the new
        // adapter.
        SetAddresses();
        Sync();
    }
    @Override
    public void onEdit(UserAddress user_address) {
        Bundle bundle = new Bundle();
        // Passes the id the form uses for edit mode; geolocated == 1 opens the map screen and any
        // other value opens the manual form.
        bundle.putInt("user_address_id", user_address.user_address_id);
        Repository.openActivity(user_address.geolocated == 1 ? UserAddressGeolocationActivity.class : UserAddressActivity.class, true, bundle);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_address_list, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        if (searchView != null) {
            search(searchView);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_sync) {
            Sync();
        } else if (item.getItemId() == R.id.action_add) {
            addNewAddress();
        }

        return super.onOptionsItemSelected(item);
    }
    private void search(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter the list as the user types
                userAddressAdapter.getFilter().filter(newText);
                // Returning true marks the change as handled after handing the text to the current
                // adapter's filter.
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
    /**
     * A second call while busy only stops the refresh spinner, so it does not keep spinning with
     * no fetch attached.
     */
    private void Sync(){
        if (isLoading){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isLoading = true;
        // The same runnable serves success and error, so isLoading is reset and the spinner
        // stopped whatever the outcome.
        Runnable doNext = ()-> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };
        UserAddressRepository.GetQuantityFromApi(doNext, doNext, TAG);
    }
    private void SetAddresses(){
        ShimmerFrameLayout addressesShimmer = findViewById(R.id.shimmer_view);
        addressesShimmer.startShimmer();
        recyclerView = findViewById(R.id.recyclerView);
        // A new adapter is built on each resume, so the search filter and scroll checks always
        // refer to the latest one.
        userAddressAdapter = new UserAddressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(userAddressAdapter);
        // The observer is tied to the activity lifecycle and replaced on each resume. The shimmer
        // is stopped and hidden on the first delivery.
        UserAddressRepository.getUserAddresses().removeObservers(this);
        UserAddressRepository.getUserAddresses().observe(this, userAddresses -> {
            userAddressAdapter.set(userAddresses);

            ShimmerFrameLayout addressesShimmer1 = findViewById(R.id.shimmer_view);
            addressesShimmer1.stopShimmer();
            findViewById(R.id.shimmer_view).setVisibility(View.GONE);
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // No paging check and no back-to-top update while a fetch is running.
                if(isLoading){ return; }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager == null){ return; }

                // Triggers paging when the last item is fully visible, e.g. with 10 items the
                // check passes once index 9 is fully on screen.
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == userAddressAdapter.getItemCount() - 1){
                    LoadMoreItems();
                }
                // The button is hidden only while item 0 is fully visible; the isShown checks
                // avoid calling hide or show on every scroll event.
                if (((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                    if (backToTopBtn.isShown()) backToTopBtn.hide();
                } else if (!backToTopBtn.isShown()) {
                    backToTopBtn.show();
                }
            }
        });
    }
    private void LoadMoreItems(){
        Runnable doNext = ()-> {
            isLoading = false;
            hideCircularProgressIndicator();
        };
        // More pages remain while the offset is below the total count, e.g. offset 20 with count
        // 35 fetches, but offset 40 with count 35 does not.
        boolean hasMoreResults = UserAddressRepository.getOffset() < UserAddressRepository.getCount();
        if (hasMoreResults) {
            isLoading = true;
            showCircularProgressIndicator();
            UserAddressRepository.GetFromApi(doNext, doNext, TAG);
        } else {
            // Nothing left to fetch, so the flag and indicator are reset right away.
            isLoading = false;
            hideCircularProgressIndicator();
        }
    }
    private void addNewAddress(){
        // Index 0 opens the manual form and index 1 the map form; -1 means no option starts
        // selected, and the dialog is dismissed before navigating.
        String[] addOptions = {"Manual","Geolocalización"};
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("¿Cómo deseas agregar la dirección?");
        dialogBuilder.setIcon(R.drawable.ic_location_pin_red_36);
        dialogBuilder.setSingleChoiceItems(addOptions, -1, (dialog, item) -> {
            dialog.dismiss();
            if (item == 0){
                Repository.openActivity(UserAddressActivity.class, true);
            }else if(item == 1){
                Repository.openActivity(UserAddressGeolocationActivity.class, true);
            }
        });
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();
    }
}
