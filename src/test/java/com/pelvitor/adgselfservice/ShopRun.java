package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.PendingInvoiceRepository;
import com.pelvitor.adgselfservice.volley.BaseVolley;
import com.android.volley.RequestQueue;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The checkout, order and invoice screens as the user reaches them. The host's part here: the
 * screens these tests open are destroyed once the app has finished them, as the device does; the
 * repositories' static state starts empty, as in a new process, and each test lets the app end its
 * work before the next one starts.
 */
public abstract class ShopRun extends AppRun {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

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
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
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

    /** As next(): the activity the app starts next, created; those the app has finished are destroyed. */
    static <T extends Activity> T open(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> {
            do started[0] = shadowOf(app()).getNextStartedActivity();
            while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        opened.removeIf(c -> {
            if (c.get().isFinishing()) c.pause().stop().destroy();
            return c.get().isFinishing();
        });
        ActivityController<T> c = Robolectric.buildActivity(type, started[0]).setup();
        opened.add(c);
        return c.get();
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

    /**
     * Pulls the list down from its top. The gesture shows the spinner; its end, an animation this
     * host does not draw, hands over to the layout's refresh listener, called here.
     */
    static void pullToRefresh(Activity activity) throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swipeRefreshLayout);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_MOVE, 600},
                {MotionEvent.ACTION_UP, 600}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, (int) e[0], x, e[1], 0));
        }
        assertTrue(layout.isRefreshing());
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** The row at that position, scrolled into view. */
    static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A text inside one of the screen's included layouts. */
    static String in(Activity activity, int layout, int id) {
        return text(activity.findViewById(layout), id);
    }
}
