/*
 * Drives the app's real screens under Robolectric in a polling loop until a time budget runs out.
 * Each pass runs the main looper's queued work, swaps in any activity the app asked to start, and
 * signs in once if the login screen is showing and an email was given. The `current` activity and
 * the `signedIn` flag are the only state carried between passes. At the end it prints the visible
 * texts of the last screen and draws its decor view into a PNG.
 */
package com.pelvitor.adgselfservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvitor.adgselfservice.activities.SplashActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app (not a test: run it with `mvn test -Dtest=LaunchApp`): Robolectric launches the
 * manifest's launcher activity against the server that the app's own host setting names (start the
 * stand-in server first), creates each activity the app starts, and after launch.seconds (10)
 * prints the screen it reached and saves a picture of it to target/screen.png. With
 * -Dlaunch.email and -Dlaunch.password it signs in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Sets up PicassoProvider before the first activity is built, so the provider exists
        // before any screen is created.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String email = System.getProperty("launch.email");
        boolean signedIn = false;
        // The deadline is in wall-clock milliseconds. For example, the default launch.seconds of
        // 10 gives now + 10000.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 10);

        while (System.currentTimeMillis() < end) {
            // Runs every task posted to the main looper, so results the app posts back land before
            // the started-activity check below.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes one started intent off the shadow application's queue. Several
            // starts in one pass are therefore handled over later passes, one at a time.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The activity is built with the started intent so its extras reach it. The
                // previous activity is not finished here; it is just no longer observed.
                current = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // Signs in at most once, and only when launch.email is set. A missing launch.password
            // becomes an empty string.
            if (current instanceof LoginActivity && email != null && !signedIn) {
                ((EditText) current.findViewById(R.id.email_text)).setText(email);
                ((EditText) current.findViewById(R.id.password_text)).setText(System.getProperty("launch.password", ""));
                current.findViewById(R.id.loginBtn).performClick();
                signedIn = true;
            }
            // A short real-time pause lets work on background threads progress before the looper
            // is idled again.
            Thread.sleep(20);
        }

        System.out.println("Pantalla: " + current.getClass().getSimpleName());
        printTexts(current.getWindow().getDecorView());

        View root = current.getWindow().getDecorView();
        // The 720x1280 pixel spec matches 360x640 dp at the 2x density of the xhdpi qualifier, so
        // the drawing has the screen's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory; the target folder must already exist or
        // opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Imagen: target/screen.png");
    }

    private static void printTexts(View view) {
        // Any view that is not VISIBLE is skipped together with all of its children, so INVISIBLE
        // and GONE subtrees print nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their labels and entered text are printed;
        // empty texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
