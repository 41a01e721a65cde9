package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.activities.SplashActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Runs the app from its launcher against the in-process stand-in server, doing only the host's
 * part: it starts Picasso's provider, creates each activity the app starts and lets the main
 * looper run until what a test waits for shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    public static final String EMAIL = "cliente@correo.example";
    public static final String PASSWORD = "clave1234";

    /** The activities next() and launch() created, and those of open(). */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>(), opened = new ArrayList<>();

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = StubServer.start(0, Integer.parseInt(app().getString(R.string.smtp_port)));
        // The app keeps a saved host: this run's server, on a free port of this machine.
        Host host = new Host();
        host.local_host = "http://localhost:" + server.httpPort();
        Host.write(host);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds, for 20 s at most. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the launcher activity, as the device does. */
    protected static SplashActivity launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        return splash.get();
    }

    /**
     * Waits for the app to start the next activity of its own (the system's permission requests
     * are passed over), checks its class and creates it.
     */
    protected static <T extends Activity> T next(Class<T> type) {
        return start(type, false);
    }

    /**
     * Like next(), for screens that finish themselves: first each activity that open() created and
     * the app has finished is stopped and destroyed and its window goes, as on the device (a
     * finished screen must not keep observing a shared list).
     */
    protected static <T extends Activity> T open(Class<T> type) {
        return start(type, true);
    }

    private static <T extends Activity> T start(Class<T> type, boolean destroyFinished) {
        Intent[] intent = new Intent[1];
        waitFor("an activity to start", () -> {
            do intent[0] = shadowOf(app()).getNextStartedActivity();
            while (intent[0] != null && intent[0].getComponent() == null);
            return intent[0] != null;
        });
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        if (destroyFinished) opened.removeIf(c -> c.get().isFinishing() && destroy(c));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent[0]).setup();
        (destroyFinished ? opened : started).add(controller);
        return controller.get();
    }

    /** Destroys the activity and, as the device does, takes its window away. */
    private static boolean destroy(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        View window = activity.getWindow().getDecorView();
        controller.pause().stop().destroy();
        if (window.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(window);
        return true;
    }

    /**
     * The app's process ends: the activities it started are destroyed (one left alive would be
     * recreated when a later test switches night mode).
     */
    protected static void destroyActivities() {
        opened.forEach(AppRun::destroy);
        opened.clear();
        started.forEach(AppRun::destroy);
        started.clear();
    }

    /**
     * Launches the app and signs in on its login screen; done once the dashboard has the cart it
     * fetched (not the one a repository held from the last test).
     */
    protected static DashActivity signIn() {
        Cart held = CartRepository.getCart().getValue();
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, EMAIL);
        type(login, R.id.password_text, PASSWORD);
        click(login, R.id.loginBtn);
        DashActivity dash = next(DashActivity.class);
        waitFor("the cart", () -> CartRepository.getCart().getValue() != held);
        return dash;
    }

    protected static void type(Activity activity, int id, String text) {
        TextView view = activity.findViewById(id);
        assertNotNull(view);
        view.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The user leaves the app while this screen shows and comes back to it a second later. */
    protected static void leaveAndReturn(Activity activity) {
        controller(activity).pause().stop().restart().start().resume();
        long back = System.currentTimeMillis() + 1000;
        waitFor("a second", () -> System.currentTimeMillis() > back);
    }

    /** The device turns while this screen shows: the system recreates it from its saved state. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T turn(T activity) {
        ActivityController<? extends Activity> controller = controller(activity);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) controller.get();
    }

    private static ActivityController<? extends Activity> controller(Activity activity) {
        return Stream.concat(started.stream(), opened.stream()).filter(c -> c.get() == activity).findFirst().orElseThrow();
    }

    /**
     * Drags a finger down a pull-to-refresh layout from its top: the spinner shows. The layout tells
     * its refresh listener once the spinner's move into place is drawn, and this host draws no
     * frames, so the listener is then called here.
     */
    protected static void pull(SwipeRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 1000; y += 50)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(layout.isRefreshing());
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The test ends as the app's process would: its activities are destroyed and the server stops.
     * Robolectric drops what is still queued on the main looper when a test ends, and a LiveData
     * whose posted value is dropped never posts again in this JVM. So the app's last posts run
     * first: the looper is idled until it has had nothing to do for 100 ms (3 s at most).
     */
    @After
    public void endProcess() throws InterruptedException {
        destroyActivities();
        server.stop();
        for (int quiet = 0, i = 0; quiet < 10 && i < 300; i++) {
            Thread.sleep(10);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
