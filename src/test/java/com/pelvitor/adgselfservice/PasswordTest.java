/*
 * Covers resetting a forgotten password with the mailed confirmation code, and changing the
 * password from the settings sheet, each with the inputs they refuse. forgot reaches the reset
 * form from the login screen, while changeForm signs in and opens the form from settings. login
 * and change fill in the fields and press the button. Both the reset and change flows end by
 * proving which password now signs in.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvitor.adgselfservice.activities.ConfirmationCodeActivity;
import com.pelvitor.adgselfservice.activities.account.ChangePasswordActivity;
import com.pelvitor.adgselfservice.activities.account.ChangePasswordSuccessActivity;
import com.pelvitor.adgselfservice.activities.account.ForgotPasswordActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.account.ResetPasswordActivity;
import com.pelvitor.adgselfservice.activities.account.ResetPasswordSuccessActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Forgot password and change password. */
public class PasswordTest extends AccountRun {
    /**
     * Has 8 characters, so it passes the change form's minimum length, which the 5-character
     * "corta" fails.
     */
    private static final String NEW_PASSWORD = "nueva5678";

    private static ForgotPasswordActivity forgot() {
        // Launching without a session leads to the login screen.
        launch();
        click(next(LoginActivity.class), R.id.forgotPasswordBtn);
        return next(ForgotPasswordActivity.class);
    }

    private static LoginActivity login(LoginActivity screen, String password) {
        type(screen, R.id.email_text, EMAIL);
        type(screen, R.id.password_text, password);
        click(screen, R.id.loginBtn);
        // Returns the same screen so a refused attempt can be retried on it.
        return screen;
    }

    private static ChangePasswordActivity changeForm() {
        click(settings(signIn()), R.id.passwordBtn);
        return next(ChangePasswordActivity.class);
    }

    private static void change(ChangePasswordActivity screen, String current, String password, String confirmation) {
        type(screen, R.id.current_password_text, current);
        type(screen, R.id.new_password_text, password);
        type(screen, R.id.new_password_confirmation_text, confirmation);
        click(screen, R.id.changeBtn);
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCode() {
        ForgotPasswordActivity screen = forgot();
        type(screen, R.id.email_text, EMAIL);
        click(screen, R.id.resetBtn);
        // Only the code is typed here; no button is pressed before the reset screen is expected.
        type(next(ConfirmationCodeActivity.class), R.id.lineField, mailedCode());
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        // The reset screen's e-mail field fills in after the screen opens, so the test waits for
        // it.
        waitFor("the e-mail", () -> text(reset, R.id.email_text).equals(EMAIL));
        type(reset, R.id.password_text, NEW_PASSWORD);
        type(reset, R.id.password_confirmation_text, NEW_PASSWORD);
        click(reset, R.id.resetBtn);
        click(next(ResetPasswordSuccessActivity.class), R.id.loginBtn);

        // After the reset, the old password must be refused.
        LoginActivity login = login(next(LoginActivity.class), PASSWORD);
        assertEquals("Correo electrónico o contraseña incorrectos.", errorMessage());
        login(login, NEW_PASSWORD);
        next(DashActivity.class);
    }

    @Test
    public void unknownEmailAndMismatchedPasswordsAreRefused() {
        ForgotPasswordActivity screen = forgot();
        type(screen, R.id.email_text, "nadie@correo.example");
        click(screen, R.id.resetBtn);
        // The refused e-mail leaves the form open, so the same screen is reused with the known
        // address.
        assertEquals("No existe una cuenta con el correo nadie@correo.example.", errorMessage());

        type(screen, R.id.email_text, EMAIL);
        click(screen, R.id.resetBtn);
        type(next(ConfirmationCodeActivity.class), R.id.lineField, mailedCode());
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        waitFor("the e-mail", () -> text(reset, R.id.email_text).equals(EMAIL));
        // Submitting with nothing typed marks the password field as required.
        click(reset, R.id.resetBtn);
        assertEquals("Contraseña requerida", ((TextInputLayout) reset.findViewById(R.id.password_layout)).getError());
        type(reset, R.id.password_text, NEW_PASSWORD);
        type(reset, R.id.password_confirmation_text, "otra5678");
        click(reset, R.id.resetBtn);
        // On the reset screen a mismatch shows as a toast, unlike the change form below, where it
        // is a field error.
        assertEquals("Las contraseñas no coinciden",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void passwordIsChangedFromTheSettingsSheet() {
        change(changeForm(), PASSWORD, NEW_PASSWORD, NEW_PASSWORD);
        click(next(ChangePasswordSuccessActivity.class), R.id.continueBtn);
        // Back on the profile tab; signed out, only the new password signs in.
        click(settings(next(DashActivity.class)), R.id.logoutBtn);
        // Logging out asks for confirmation in a dialog; btnYes confirms it.
        click(dialogWith(R.id.btnYes), R.id.btnYes);
        login(next(LoginActivity.class), NEW_PASSWORD);
        next(DashActivity.class);
    }

    @Test
    public void wrongCurrentShortAndMismatchedNewPasswordsAreRefused() {
        ChangePasswordActivity screen = changeForm();
        // Each refusal leaves the form open, so all three attempts reuse the same screen.
        change(screen, "otra-clave", NEW_PASSWORD, NEW_PASSWORD);
        assertEquals("La contraseña actual no es correcta.", errorMessage());
        change(screen, PASSWORD, "corta", "corta");
        assertEquals("Mínimo 8 caracteres", ((TextInputLayout) screen.findViewById(R.id.new_password_layout)).getError());
        change(screen, PASSWORD, NEW_PASSWORD, "otra5678");
        assertEquals("Las contraseñas no coinciden",
                ((TextInputLayout) screen.findViewById(R.id.new_password_confirmation_layout)).getError());

        // Cancel returns to the dashboard, where the profile tab with its settings button must
        // show.
        click(screen, R.id.cancelBtn);
        DashActivity dash = next(DashActivity.class);
        waitFor("the profile tab", () -> dash.findViewById(R.id.settingsBtn) != null);
    }
}
