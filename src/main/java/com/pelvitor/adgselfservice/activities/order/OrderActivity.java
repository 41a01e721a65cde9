package com.pelvitor.adgselfservice.activities.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.OrderDetailAdapter;
import com.pelvitor.adgselfservice.adapters.OrderTrackingAdapter;
import com.pelvitor.adgselfservice.api.OrderApi;
import com.pelvitor.adgselfservice.models.Order;
import com.pelvitor.adgselfservice.models.OrderDetail;
import com.pelvitor.adgselfservice.models.OrderTracking;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.Connectivity;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a single order, with item details on tab 0 and tracking on tab 1, identified by the
 * "order_id" extra. Back press and toolbar navigation reopen OrderListActivity.
 */
public class OrderActivity extends BaseActivity
        implements OrderDetailAdapter.ActionCallback, OrderTrackingAdapter.ActionCallback {

    // Log Tag
    private final String TAG = "ORDER";

    private SwipeRefreshLayout swipeRefreshLayout;
    private OrderDetailAdapter orderDetailAdapter;
    private OrderTrackingAdapter orderTrackingAdapter;

    private TextView product_quantity_text;
    private TextView item_quantity_text;
    private TextView subtotal_text;
    private TextView discount_text;
    private TextView tax_text;
    private TextView total_text;

    private TextView order_id_text;
    private TextView order_type_text;
    private TextView order_date_text;

    /**
     * Left at 0 when the intent has no "order_id" extra, and 0 is then still passed to
     * OrderApi.GetById.
     */
    private int order_id;

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() {
            // Handle the back button event
            Repository.openActivity(OrderListActivity.class, true);
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_test);

        // Add callback to the back dispatcher which will be removed when this activity finish
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Verifies if the intent has the key order_id
        order_id = getIntent().hasExtra("order_id") ? getIntent().getIntExtra("order_id", 0) : 0;

        // Toolbar parameters
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Handle the back button click event
        toolbar.setNavigationOnClickListener(
                (view) -> Repository.openActivity(OrderListActivity.class, true));

        // TextView objects
        this.product_quantity_text = findViewById(R.id.product_quantity_text);
        this.item_quantity_text = findViewById(R.id.item_quantity_text);
        this.subtotal_text = findViewById(R.id.subtotal_text);
        this.discount_text = findViewById(R.id.discount_text);
        this.tax_text = findViewById(R.id.tax_text);
        this.total_text = findViewById(R.id.total_text);

        this.order_id_text = findViewById(R.id.order_id_text);
        this.order_type_text = findViewById(R.id.order_type_text);
        this.order_date_text = findViewById(R.id.order_date_text);

        orderDetailAdapter = new OrderDetailAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(orderDetailAdapter);

        orderTrackingAdapter = new OrderTrackingAdapter(this);
        RecyclerView tracking_recyclerView = findViewById(R.id.tracking_recyclerView);

        tracking_recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tracking_recyclerView.setAdapter(orderTrackingAdapter);

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        // Set Swipe Refresh Layout to synchronize from Api
        swipeRefreshLayout.setOnRefreshListener(this::Sync);

        TabLayout tabLayout = findViewById(R.id.tabLayout);

        // Only positions 0 and 1 change visibility; any other tab leaves both layouts as they are.
        // Until a tab is selected, visibility comes from the layout file.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(@NonNull TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    findViewById(R.id.order_tracking_layout).setVisibility(View.GONE);
                    findViewById(R.id.items_layout).setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    findViewById(R.id.order_tracking_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.items_layout).setVisibility(View.GONE);
                }
            }

            @Override public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Re-fetches the order every time the activity returns to the foreground.
     */
    @Override protected void onResume() {
        super.onResume();

        // Synchronize data
        Sync();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending requests from Queue related to this tag when this activity finish
        Repository.CancelQueue(TAG);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order, menu);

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
                // Filters only the detail list; the tracking list is unaffected by the search
                // text.
                orderDetailAdapter.getFilter().filter(newText);
                return true;
            }
        });
    }

    /**
     * There is no loading flag here, so each call starts its own executor and request. On success
     * the stored order is read and shown through GetDataFromDatabase. On failure, including no
     * network, only the refresh spinner is stopped.
     */
    private void Sync() {
        // Create ExecutorService with a single thread
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Create callback using the main thread
        Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            // Retrieve data from Api on a background thread

            // Set on finish synchronization callback
            Runnable onSynchronize = this::GetDataFromDatabase;

            Runnable onFailure = () -> {
                // Set swipe refresh layout when data loading from Api is finished
                swipeRefreshLayout.setRefreshing(false);
            };

            // Determine if the device has an internet connection, and retrieves the data
            Connectivity.isNetworkAvailable(true,
                    () -> OrderApi.GetById(order_id, onSynchronize, onFailure, TAG), onFailure);

            // Posted unconditionally, so the caller receives RESULT_OK whether the fetch succeeded
            // or failed.
            handler.post(() -> {
                // Pass the result to the main thread
                setResult(RESULT_OK);
            });
        });
        executorService.shutdown();
    }

    /**
     * Order.read() runs off the main thread. SetOrder and the spinner update are posted to the
     * main looper because views may only be changed on that thread.
     */
    private void GetDataFromDatabase() {
        // Create ExecutorService with a single thread
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        // Create callback using the main thread
        Handler handler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            // Retrieve data from database on a background thread
            Order order = Order.read();

            handler.post(() -> {
                // Pass the result to the main thread
                SetOrder(order);

                // Set swipe refresh layout when data loading from Api is finished
                swipeRefreshLayout.setRefreshing(false);
            });
        });
        executorService.shutdown();
    }

    /**
     * Both adapters are cleared before the null check, so a null order leaves both lists empty.
     * The TextViews keep whatever values they already showed.
     */
    private void SetOrder(Order order) {

        // Clear data in the adapter
        orderDetailAdapter.clear();
        orderTrackingAdapter.clear();

        if (order == null) {
            return;
        }

        // Add order detail to the adapter
        orderDetailAdapter.set(order.details);

        // Add order tracking to the adapter
        orderTrackingAdapter.set(order.getTrackings());

        // Set data to the TextViews
        product_quantity_text.setText(String.valueOf(order.details.size()));
        item_quantity_text.setText(StringUtils.DecimalWithoutZeros(order.getItemsCount()));

        // RD$ 0.00
        String total = "RD$ " + StringUtils.DecimalFormat(order.order_amount);
        // (order type name)
        String order_type = "(" + order.order_type_name + ")";

        this.subtotal_text.setText(StringUtils.DecimalFormat(order.order_gross_amount));
        this.discount_text.setText(StringUtils.DecimalFormat(order.order_discount_amount));
        this.tax_text.setText(StringUtils.DecimalFormat(order.order_tax_amount));
        // Only the total carries the "RD$ " prefix; subtotal, discount and tax are shown as bare
        // formatted numbers.
        this.total_text.setText(total);

        this.order_id_text.setText(String.valueOf(order.order_id));
        // The type name is shown wrapped in parentheses, "(" + name + ")".
        this.order_type_text.setText(order_type);
        this.order_date_text.setText(DateTimeUtils.toPrettyDateTime(order.order_date_time));
    }

    /**
     * Required by OrderTrackingAdapter.ActionCallback; no action on this screen.
     */
    @Override public void onEdit(int index, OrderTracking orderTracking) {

    }

    /**
     * Required by OrderDetailAdapter.ActionCallback; no action on this screen.
     */
    @Override public void onEdit(OrderDetail orderDetail) {

    }
}
