package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;

import com.pelvitor.adgselfservice.models.ProductFilter;
import com.pelvitor.adgselfservice.repositories.ProductRepository;
import com.pelvitor.adgselfservice.repositories.ProductSearchRepository;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * AppRun with the rest of the system's part for screens that finish themselves: when the app starts
 * the next activity, each activity it has finished is stopped and destroyed and its window goes,
 * as on the device (a finished screen must not keep paging a shared list). The screen is a common
 * phone's, on which a whole product card fits in the list.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class CatalogRun extends AppRun {
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private DashActivity dash;

    /** Each test is a new app process: the search's shared filter starts as its static fields do. */
    @Before
    public void newSearch() {
        ProductSearchRepository.product_search_criteria = null;
        ProductSearchRepository.productFilter = new ProductFilter();
    }

    /** The app's process ends with the test: its activities are destroyed, so none of them keeps
     * observing the repositories' shared lists in the next test. */
    @After
    public void endProcess() {
        running.forEach(CatalogRun::destroy);
        running.clear();
    }

    /** Destroys the activity and, as the device does, takes its window away. */
    private static boolean destroy(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        controller.pause().stop().destroy();
        if (window.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(window);
        return true;
    }

    /** Like next(), after destroying the activities the app has finished. */
    protected <T extends Activity> T open(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> {
            do started[0] = shadowOf(app()).getNextStartedActivity();
            while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        running.removeIf(c -> c.get().isFinishing() && destroy(c));
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        running.add(controller);
        return controller.get();
    }

    /**
     * Signs in, shows the search tab through the bottom navigation and waits for the first page it
     * fetches (not the list the repository held before).
     */
    protected DashActivity searchTab() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, EMAIL);
        type(login, R.id.password_text, PASSWORD);
        click(login, R.id.loginBtn);
        DashActivity dash = open(DashActivity.class);
        Object shown = ProductRepository.getProducts().getValue();
        click(dash, R.id.navigation_search);
        RecyclerView list = dash.findViewById(R.id.products_recyclerView);
        until("the search tab", () -> ProductRepository.getProducts().getValue() != shown && list.getAdapter().getItemCount() > 0);
        return dash;
    }

    /** Searches the text on the search tab (signing in first) and opens its first result. */
    protected ProductActivity product(String search) {
        if (dash == null) dash = searchTab();
        RecyclerView list = dash.findViewById(R.id.products_recyclerView);
        ((SearchView) dash.findViewById(R.id.searchView)).setQuery(search, true);
        until("the search", () -> list.getAdapter().getItemCount() > 0
                && text(row(list, 0), R.id.name_text).toLowerCase().startsWith(search.toLowerCase()));
        String name = text(row(list, 0), R.id.name_text);
        Object shown = ProductRepository.getProduct().getValue();
        row(list, 0).performClick();
        ProductActivity product = open(ProductActivity.class);
        // Shown once the screen has the product it fetched (not the one the repository held).
        until("the product", () -> product.findViewById(R.id.product_layout).getVisibility() == View.VISIBLE
                && ProductRepository.getProduct().getValue() != shown && text(product, R.id.product_name_text).equals(name));
        return product;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lets the main looper run 100 ms of its clock, so that pending layout passes are done. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** waitFor with the main looper's clock running, so that layout passes and animations go on. */
    protected static void until(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            frame();
            return condition.getAsBoolean();
        });
    }

    /** The resource an image view's picture was loaded from. */
    protected static int drawable(View imageView) {
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    /** The row shown at index i of a list, after a layout pass. */
    protected static View row(RecyclerView list, int i) {
        frame();
        return list.getChildAt(i);
    }

    /**
     * Drags a finger down over a pull-to-refresh layout. Robolectric draws no frames, so the end of
     * the spinner's move into place (which tells the layout's listener) is then signalled by hand.
     */
    protected static void pull(SwipeRefreshLayout layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1000; y += 50)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1000, 0));
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < layout.getChildCount(); i++)
            if (layout.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(layout.getChildAt(i));
    }
}
