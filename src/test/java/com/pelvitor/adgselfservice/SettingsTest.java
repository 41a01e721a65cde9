/*
 * Covers the two actions of the profile tab's settings sheet, logout and night mode, each started
 * from a signed-in dashboard.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.LoginManager;

import org.junit.Test;

/** Log out and night mode, from the profile tab's settings sheet. */
public class SettingsTest extends AccountRun {

    @Test
    public void logoutAsksThenEndsTheSessionHereAndOnTheServer() {
        DashActivity dash = signIn();
        User session = UserRepository.getUser();
        click(settings(dash), R.id.logoutBtn);
        // Answering No leaves the session's token unchanged.
        click(dialogWith(R.id.btnNo), R.id.btnNo);
        assertEquals(session.api_token, UserRepository.getUser().api_token);

        click(settings(dash), R.id.logoutBtn);
        click(dialogWith(R.id.btnYes), R.id.btnYes);
        next(LoginActivity.class);
        // Answering Yes returns to login and clears the stored user's token.
        assertTrue(UserRepository.getUser().api_token.isEmpty());

        // A kept copy of the old session no longer passes the launcher's check.
        new LoginManager().createUserLoginSession(session);
        launch();
        next(LoginActivity.class);
    }

    @Test
    public void nightModeSwitchesAndRecreatesTheScreen() {
        DashActivity dash = signIn();
        // The default night mode is process-wide, so it is saved here and restored in finally for
        // later tests.
        int mode = AppCompatDelegate.getDefaultNightMode();
        try {
            click(settings(dash), R.id.darkModeBtn);
            // The switch recreates the dashboard. The wait ends when the repository's current
            // activity is a new instance.
            waitFor("the screen to be recreated", () -> Repository.getActivity() != dash);
            assertTrue(dash.isDestroyed());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

            DashActivity night = (DashActivity) Repository.getActivity();
            // A second tap, on the recreated screen, switches back to MODE_NIGHT_NO.
            click(settings(night), R.id.darkModeBtn);
            waitFor("the screen to be recreated", () -> Repository.getActivity() != night);
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        } finally {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
    }
}
