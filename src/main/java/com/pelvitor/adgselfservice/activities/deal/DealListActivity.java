/*
 * Lists deals in a paged, searchable list and opens DealActivity for a tapped deal. onCreate
 * builds the list, then calls Sync, which calls DealRepository.GetDealQuantityFromApi. Rows come
 * only from the DealRepository.getDeals() observer. Scrolling the last row fully into view calls
 * LoadMoreItems, which asks for the next page while getOffset() is below getCount(). Sync and
 * LoadMoreItems share isLoading, so neither starts while the other is still running, and every
 * request is tagged so onDestroy can cancel it.
 */
package com.pelvitor.adgselfservice.activities.deal;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.adapters.DealAdapter;
import com.pelvitor.adgselfservice.models.Deal;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.DealRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class DealListActivity extends BaseActivity implements DealAdapter.ActionCallback {

    // setup
    private final String TAG = "DEAL_LIST";
    /**
     * Set by Sync and LoadMoreItems and cleared by their callbacks; onScrolled checks it before
     * asking for more items.
     */
    private boolean isLoading = false;

    // elements
    private SwipeRefreshLayout swipeRefreshLayout;
    private CircularProgressIndicator circularProgressIndicator;
    private FloatingActionButton backToTopBtn;
    private RecyclerView recyclerView;
    private MaterialToolbar toolbar;
    private DealAdapter dealAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_list);

        // System back, like the toolbar arrow, returns to DashActivity instead of just finishing.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // setup
        setSupportActionBar(toolbar = findViewById(R.id.toolbar));
        toolbar.setNavigationOnClickListener(v -> {
            Repository.openActivity(DashActivity.class, true);
        });

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this::Sync);
        circularProgressIndicator = findViewById(R.id.circularProgressIndicator);
        // Hidden until LoadMoreItems starts fetching a page.
        hideCircularProgressIndicator();
        backToTopBtn = findViewById(R.id.backToTopBtn);
        backToTopBtn.setOnClickListener(v -> recyclerView.smoothScrollToPosition(0));

        setDeals();
        // setDeals runs first so the adapter and the deals observer exist before the first request
        // returns.
        Sync();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // cart icon
        BadgeDrawable badgeDrawable = BadgeDrawable.create(this);
        badgeDrawable.setBackgroundColor(getColor(R.color.red_500));
        badgeDrawable.setBadgeTextColor(getColor(R.color.white));
        badgeDrawable.setVisible(true);
        BadgeUtils.attachBadgeDrawable(badgeDrawable, toolbar, R.id.action_cart);

        // watch cart
        CartRepository.getCart().removeObservers(this);
        CartRepository.getCart().observe(this, item -> {
            if(item.item_count == 0){
                badgeDrawable.clearNumber();
                badgeDrawable.setVisible(false);
            }else{
                badgeDrawable.setNumber(item.item_count);
                badgeDrawable.setVisible(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    private void setDeals(){

        ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).startShimmer();

        // setup
        dealAdapter = new DealAdapter(this, true);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(dealAdapter);

        // observer
        DealRepository.getDeals().observe(this, deals -> {
            dealAdapter.set(deals);
            ((ShimmerFrameLayout)findViewById(R.id.shimmer_view)).stopShimmer();
            findViewById(R.id.shimmer_view).setVisibility(View.GONE);
        });

        // listener
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(isLoading) return;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    // Fires when the last fully visible row is the adapter's last index, e.g. with
                    // 20 rows, row 19 coming fully into view asks for the next page.
                    if(((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == dealAdapter.getItemCount()-1){
                        LoadMoreItems();
                    }
                    // The back-to-top button is hidden while row 0 is fully visible and shown as
                    // soon as it is not.
                    if(((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0){
                        // top reached
                        if(backToTopBtn.isShown()) backToTopBtn.hide();
                    }else if(!backToTopBtn.isShown()){
                        backToTopBtn.show();
                    }
                }
            }
        });
    }

    @Override
    public void onEdit(Deal deal) {
        Bundle args = new Bundle();
        // The "deal_id" key must match the extra that DealActivity reads.
        args.putInt("deal_id", deal.deal_id);
        Repository.openActivity(DealActivity.class, true, args);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_deal_list, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        // Search is wired only when the menu item has a SearchView.
        if(searchView != null) search(searchView);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.action_sync){
            Sync();
        }else if(item.getItemId() == R.id.action_cart){
            DashboardRepository.goToCart();
        }

        return super.onOptionsItemSelected(item);
    }

    private void Sync(){
        // A refresh while a load is running only stops the swipe spinner and starts nothing.
        if(isLoading){
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        isLoading = true;
        Runnable onError = () -> {
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);
        };
        // The same runnable serves as both the success and the error callback, so either outcome
        // ends loading and stops the spinner.
        DealRepository.GetDealQuantityFromApi(onError, onError, TAG);
    }

    private void search(SearchView searchView){
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Filters the adapter on every keystroke; submit returns false and is left to the
                // SearchView's default handling.
                dealAdapter.getFilter().filter(s);

                return true;
            }
        });
    }

    private void showCircularProgressIndicator(){
        if(circularProgressIndicator != null)
            circularProgressIndicator.setVisibility(View.VISIBLE);
    }

    private void hideCircularProgressIndicator(){
        if(circularProgressIndicator != null)
            circularProgressIndicator.setVisibility(View.GONE);
    }

    private void LoadMoreItems(){

        Runnable onError = () -> {
            isLoading = false;
            hideCircularProgressIndicator();
        };

        // load the next page only while more deals remain
        if(DealRepository.getOffset() < DealRepository.getCount()){
            isLoading = true;
            showCircularProgressIndicator();
            DealRepository.GetDealsFromApi(() -> {
                isLoading = false;
                hideCircularProgressIndicator();
            }, onError, TAG);
        }else{
            // Nothing is left to load, so the flag and indicator are reset right away.
            isLoading = false;
            hideCircularProgressIndicator();
        }
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Same target as the toolbar navigation arrow set in onCreate.
            Repository.openActivity(DashActivity.class, true);
        }
    };

}
