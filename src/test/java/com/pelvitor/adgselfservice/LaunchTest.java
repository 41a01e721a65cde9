/*
 * Checks what the launch screen does with the stored session in four cases: no session, one the
 * server accepts, one the server no longer knows, and a server that cannot be reached. In the last
 * case a retry button appears and runs the check again.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelvitor.adgselfservice.activities.SplashActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import org.junit.Test;

import stubserver.StubServer;

/** The launcher's session check. */
public class LaunchTest extends AppRun {

    @Test
    public void withoutSessionOpensLogin() {
        SplashActivity splash = launch();
        // While the check runs, the progress bar is present and the retry button stays hidden.
        assertNotNull(splash.findViewById(R.id.linearProgressIndicatorTop));
        assertEquals(View.GONE, splash.findViewById(R.id.btnRetry).getVisibility());
        next(LoginActivity.class);
    }

    @Test
    public void acceptedSessionOpensDashboard() {
        signIn();
        launch();
        next(DashActivity.class);
    }

    @Test
    public void rejectedSessionIsClearedAndOpensLogin() throws Exception {
        signIn();
        // Resetting the server drops its sessions while the app still holds the token, so the
        // launch check is refused.
        server.reset();
        launch();
        next(LoginActivity.class);
        // The refused token is wiped from the stored user, leaving an empty string.
        assertEquals("", UserRepository.getUser().api_token);
    }

    @Test
    public void unreachableServerShowsRetryWhichChecksAgain() throws Exception {
        signIn();
        // The port is kept so the new server listens on the same address the app calls.
        int port = server.httpPort();
        server.stop();
        SplashActivity splash = launch();
        View retry = splash.findViewById(R.id.btnRetry);
        waitFor("the retry button", () -> retry.getVisibility() == View.VISIBLE);

        server = StubServer.start(port, 0);
        click(splash, R.id.btnRetry);
        // The click hides the retry button at once, before the second check finishes.
        assertFalse(retry.getVisibility() == View.VISIBLE);
        // The new server knows no session of the old one: the check ends the session.
        next(LoginActivity.class);
        assertTrue(UserRepository.getUser().api_token.isEmpty());
    }
}
