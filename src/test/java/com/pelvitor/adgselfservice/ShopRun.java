package com.pelvitor.adgselfservice;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.PendingInvoiceRepository;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.android.volley.RequestQueue;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Set;

/**
 * The checkout, order and invoice screens as the user reaches them. The host's part here: the
 * repositories' static state starts empty, as in a new process, and each test lets the app end its
 * work before the next one starts.
 */
public abstract class ShopRun extends AppRun {
    @Before
    public void newProcess() {
        OrderRepository.billing_address_selected = 0;
        OrderRepository.shipping_address_selected = 0;
        OrderRepository.setOrders(new ArrayList<>());
        PendingInvoiceRepository.setPendingInvoices(new ArrayList<>());
    }

    /**
     * Destroys the screens opened here, then lets the app end the requests still running (and what
     * they post to the main looper), which would otherwise land in the next test.
     */
    @After
    public void settle() throws Exception {
        destroyActivities();
        Field field = BaseVolley.class.getDeclaredField("requestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(null);
        if (queue == null) return;
        field = RequestQueue.class.getDeclaredField("mCurrentRequests");
        field.setAccessible(true);
        Set<?> requests = (Set<?>) field.get(queue);
        int[] quiet = {0};
        waitFor("the app's requests to end", () -> {
            synchronized (requests) {
                quiet[0] = requests.isEmpty() ? quiet[0] + 1 : 0;
            }
            return quiet[0] >= 20;
        });
    }

    /** The cart tab's checkout button. */
    static OrderCheckoutActivity openCheckout(DashActivity dash) {
        ((BottomNavigationView) dash.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_cart);
        waitFor("the cart", () -> {
            View button = dash.findViewById(R.id.goToCheckoutBtn);
            return button != null && button.isShown();
        });
        click(dash, R.id.goToCheckoutBtn);
        return open(OrderCheckoutActivity.class);
    }

    /** Taps "place order" until the screen takes it: it ignores taps while its own cart load runs. */
    static void placeOrder(OrderCheckoutActivity checkout) {
        waitFor("the order placed", () -> {
            checkout.findViewById(R.id.placeOrderBtn).performClick();
            return checkout.isFinishing();
        });
    }

    /** The profile tab's "show more" of one of its cards. */
    static <T extends Activity> T openFromProfile(DashActivity dash, int card, Class<T> type) {
        ((BottomNavigationView) dash.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        waitFor("the profile", () -> {
            View cardView = dash.findViewById(card);
            return cardView != null && cardView.findViewById(R.id.showMoreBtn).isShown();
        });
        dash.findViewById(card).findViewById(R.id.showMoreBtn).performClick();
        return open(type);
    }

    /** Types into the search field of the screen's toolbar menu. */
    static void search(Activity activity, String query) {
        MenuItem item = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery(query, false);
    }

    /** The row at that position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A text inside one of the screen's included layouts. */
    static String in(Activity activity, int layout, int id) {
        return text(activity.findViewById(layout), id);
    }
}
