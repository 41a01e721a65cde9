package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the account tests share: the dialog the app shows, the code it mailed, the settings sheet. */
public abstract class AccountRun extends AppRun {

    /** Waits for a dialog of the app holding a view with this id and gives it. */
    protected static Dialog dialogWith(int id) {
        Dialog[] shown = new Dialog[1];
        waitFor("a dialog", () -> {
            shown[0] = ShadowDialog.getLatestDialog();
            return shown[0] != null && shown[0].isShowing() && shown[0].findViewById(id) != null;
        });
        return shown[0];
    }

    /** The message of the error dialog the app shows, which its button then closes. */
    protected static String errorMessage() {
        Dialog d = dialogWith(R.id.btnOk);
        String message = ((TextView) d.findViewById(R.id.messageTxt)).getText().toString();
        click(d, R.id.btnOk);
        return message;
    }

    /** The six-digit code of the last mail the SMTP receiver got. */
    protected String mailedCode() {
        waitFor("the mail", () -> server.lastMail() != null);
        Matcher m = Pattern.compile("(?m)^\\d{6}$").matcher(server.lastMail().body());
        assertNotNull(m.find() ? m.group() : null);
        return m.group();
    }

    /** Presses a button of a dialog. */
    protected static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the dashboard's profile tab and its settings sheet. */
    protected static Dialog settings(DashActivity dash) {
        ((BottomNavigationView) dash.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        waitFor("the profile tab", () -> dash.findViewById(R.id.settingsBtn) != null);
        click(dash, R.id.settingsBtn);
        return dialogWith(R.id.logoutBtn);
    }
}
