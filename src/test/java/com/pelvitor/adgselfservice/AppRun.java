package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvitor.adgselfservice.activities.SplashActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.models.Host;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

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

    @After
    public void stopServer() {
        server.stop();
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
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Waits for the app to start the next activity of its own (the system's permission requests
     * are passed over), checks its class and creates it.
     */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitFor("an activity to start", () -> {
            started[0] = shadowOf(app()).getNextStartedActivity();
            while (started[0] != null && started[0].getComponent() == null) {
                started[0] = shadowOf(app()).getNextStartedActivity();
            }
            return started[0] != null;
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Launches the app and signs in on its login screen. */
    protected static DashActivity signIn() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, EMAIL);
        type(login, R.id.password_text, PASSWORD);
        click(login, R.id.loginBtn);
        return next(DashActivity.class);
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

    /**
     * Pulls a SwipeRefreshLayout down: what the finished gesture does (the spinner shows and the
     * layout's refresh listener runs). The gesture's own end waits on a drawn animation frame.
     */
    protected static void pull(Activity activity, int id) {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout layout = activity.findViewById(id);
        try {
            java.lang.reflect.Field listener = layout.getClass().getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric drops what is still queued on the main looper when a test ends, and a LiveData
     * whose posted value is dropped never posts again in this JVM. So the app's last posts run
     * first: the looper is idled until it has had nothing to do for 100 ms (3 s at most).
     */
    @After
    public void settleMainLooper() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 10 && i < 300; i++) {
            Thread.sleep(10);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
