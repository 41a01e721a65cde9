/*
 * Signs in through the login screen against the test server and checks what a session leaves
 * behind. It also covers the on-screen checks and error paths that come before a session exists.
 * Each test other than the first starts with launch() and reaches the login screen.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvitor.adgselfservice.activities.account.ForgotPasswordActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.account.RegistrationMethodActivity;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Sign in with e-mail and password. */
public class SignInTest extends AccountRun {

    @Test
    public void rightPasswordStoresSessionAndOpensDashboard() {
        signIn();
        // The "Iniciando sesión" progress dialog only has to have been shown at some point, so
        // every shown dialog is searched, not just the latest.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.titleText) != null
                && ((TextView) d.findViewById(R.id.titleText)).getText().toString().equals("Iniciando sesión")));
        assertEquals(EMAIL, UserRepository.getUser().email);
        assertTrue(!UserRepository.getUser().api_token.isEmpty());
        // The session is also persisted: User.read() and Customer.read() return the saved user and
        // customer.
        assertEquals(EMAIL, User.read().email);
        Customer customer = Customer.read();
        assertNotNull(customer.loyalty_card);
        // The stored customer carries its loyalty card, and the card's code matches the customer's
        // own field.
        assertEquals(customer.loyalty_card_code, customer.loyalty_card.loyalty_card_code);
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, EMAIL);
        type(login, R.id.password_text, "otra-clave");
        click(login, R.id.loginBtn);
        assertEquals("Correo electrónico o contraseña incorrectos.", errorMessage());
        // A refused login stores no token.
        assertTrue(UserRepository.getUser().api_token.isEmpty());
    }

    @Test
    public void offlineShowsTheNoConnectionBar() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // The host's part: the device loses its network.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(login, R.id.email_text, EMAIL);
        type(login, R.id.password_text, PASSWORD);
        click(login, R.id.loginBtn);
        waitFor("the no-connection bar", () -> login.findViewById(R.id.message_text) != null);
        assertEquals(login.getString(R.string.no_connectivity_message), text(login, R.id.message_text));
    }

    @Test
    public void badEmailAndEmptyPasswordAreRefusedOnScreen() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, "cliente@");
        click(login, R.id.loginBtn);
        // One tap checks both fields: the malformed e-mail and the empty password each get an
        // error on their own layout.
        assertEquals("Email inválido", ((TextInputLayout) login.findViewById(R.id.email_layout)).getError());
        assertEquals("Contraseña requerida", ((TextInputLayout) login.findViewById(R.id.password_layout)).getError());
    }

    @Test
    public void registerAndForgotPasswordButtonsOpenTheirScreens() {
        launch();
        click(next(LoginActivity.class), R.id.registerBtn);
        next(RegistrationMethodActivity.class);
        // Launching again starts over at login, so the second button is tried from a fresh screen.
        launch();
        click(next(LoginActivity.class), R.id.forgotPasswordBtn);
        next(ForgotPasswordActivity.class);
    }
}
