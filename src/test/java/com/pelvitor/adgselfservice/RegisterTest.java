/*
 * Walks both ways to register, by RNC or by loyalty card, through the confirmation code screen to
 * the final register form. Each path starts from a fresh launch through method(). confirmed() then
 * types the code from the test server's last mail, which alone moves the screen on to the register
 * form. The server's replies supply the company name, the customer's e-mail and the error texts
 * the tests compare.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.pelvitor.adgselfservice.activities.ConfirmationCodeActivity;
import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.account.LoyaltyCardActivity;
import com.pelvitor.adgselfservice.activities.account.RegisterActivity;
import com.pelvitor.adgselfservice.activities.account.RegistrationMethodActivity;
import com.pelvitor.adgselfservice.activities.account.RncActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Register by RNC or loyalty card, with the mailed confirmation code. */
public class RegisterTest extends AccountRun {
    /**
     * The RNC and card are both known to the test server and both lead to the customer whose
     * address is NEW_EMAIL, which has no account yet.
     */
    private static final String RNC = "131-00002-2", CARD = "7000000002", NEW_EMAIL = "nuevo@correo.example";

    private static RegistrationMethodActivity method() {
        launch();
        click(next(LoginActivity.class), R.id.registerBtn);
        return next(RegistrationMethodActivity.class);
    }

    private static ConfirmationCodeActivity byRnc(String rnc) {
        click(method(), R.id.rncBtn);
        RncActivity screen = next(RncActivity.class);
        type(screen, R.id.rnc_text, rnc);
        click(screen, R.id.rncBtn);
        return next(ConfirmationCodeActivity.class);
    }

    private RegisterActivity confirmed(ConfirmationCodeActivity screen) {
        // No button is tapped here: typing the full mailed code is what moves the screen on to the
        // register form.
        type(screen, R.id.lineField, mailedCode());
        return next(RegisterActivity.class);
    }

    @Test
    public void byRncWithMailedCodeRegistersAndSignsIn() {
        RegisterActivity register = confirmed(byRnc(RNC));
        // The form greets the customer by name and fills in the e-mail on file, the same address
        // the code was mailed to.
        waitFor("the greeting", () -> text(register, R.id.messageTxt).contains("Ferretería Prueba"));
        assertEquals(NEW_EMAIL, text(register, R.id.email_text));
        assertEquals(NEW_EMAIL, server.lastMail().to());
        type(register, R.id.password_text, "nueva1234");
        type(register, R.id.password_confirmation_text, "nueva1234");
        click(register, R.id.registerBtn);
        next(DashActivity.class);
        // Registering signs the user in at once: the dashboard opens and the stored user has the
        // new address.
        assertEquals(NEW_EMAIL, UserRepository.getUser().email);
    }

    @Test
    public void scannedLoyaltyCardIsFilledAndValidated() throws Exception {
        // The host's part: the camera sees a picture of the card's barcode, and the user allows the camera.
        BitMatrix bars = new Code128Writer().encode(CARD, BarcodeFormat.CODE_128, 600, 200);
        // The barcode is drawn pixel by pixel into a bitmap, black where a matrix bit is set and
        // white elsewhere, and saved as PNG. Its path is handed over through the camera.image
        // system property.
        Bitmap picture = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < bars.getWidth(); x++)
            for (int y = 0; y < bars.getHeight(); y++) picture.setPixel(x, y, bars.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File file = File.createTempFile("card", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.image", file.getPath());
        // CAMERA is granted before the scanner button is tapped.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        try {
            click(method(), R.id.loyaltyBtn);
            LoyaltyCardActivity screen = next(LoyaltyCardActivity.class);
            click(screen, R.id.btnQrCode);
            Dialog scanner = dialogWith(R.id.surfaceView);
            // The host's surface comes up.
            SurfaceHolder holder = ((SurfaceView) scanner.findViewById(R.id.surfaceView)).getHolder();
            // Robolectric never creates the surface, so every registered holder callback is given
            // surfaceCreated by hand.
            shadowOf((SurfaceView) scanner.findViewById(R.id.surfaceView)).getFakeSurfaceHolder()
                    .getCallbacks().forEach(c -> c.surfaceCreated(holder));
            next(ConfirmationCodeActivity.class);
            // The scanned number fills the card field and is validated with no tap on validate.
            // The code screen opens and the code mail goes to the customer's address.
            assertEquals(CARD, text(screen, R.id.loyalty_card_text));
            assertEquals(NEW_EMAIL, server.lastMail().to());
        } finally {
            // The property is cleared even when an assertion fails, so no later test finds the
            // picture's path.
            System.clearProperty("camera.image");
        }
    }

    @Test
    public void unknownRncOrCardShowsServerMessage() {
        click(method(), R.id.rncBtn);
        RncActivity rnc = next(RncActivity.class);
        type(rnc, R.id.rnc_text, "999-99999-9");
        click(rnc, R.id.rncBtn);
        // The server's own message for the unknown RNC is what the error dialog shows.
        assertEquals("No se encontró un cliente con el RNC o cédula 999-99999-9.", errorMessage());

        click(method(), R.id.loyaltyBtn);
        LoyaltyCardActivity card = next(LoyaltyCardActivity.class);
        type(card, R.id.loyalty_card_text, "7999999999");
        click(card, R.id.validateBtn);
        assertEquals("La tarjeta 7999999999 no existe o no está activa.", errorMessage());
    }

    @Test
    public void emptyAndWrongCodeAreRefusedAndResendMailsANewOne() {
        ConfirmationCodeActivity screen = byRnc(RNC);
        String first = mailedCode();
        click(screen, R.id.validateBtn);
        assertEquals(screen.getString(R.string.required_code_label), text(screen, R.id.errorText));
        // This is any six digits other than the mailed code. "111111" is used only when the mailed
        // code happens to be "000000".
        type(screen, R.id.lineField, first.equals("000000") ? "111111" : "000000");
        // There is no validate tap: a full code is checked as soon as it is typed in.
        assertEquals(screen.getString(R.string.invalid_code_label), text(screen, R.id.errorText));

        click(screen, R.id.resendBtn);
        // Resend mails a new code, and the test waits until the last mail holds a different one.
        waitFor("a new code", () -> !mailedCode().equals(first));
        // The field is emptied first so the old code goes in alone. That code must now be refused,
        // and after it the new one still passes.
        type(screen, R.id.lineField, "");
        type(screen, R.id.lineField, first);
        assertEquals(screen.getString(R.string.invalid_code_label), text(screen, R.id.errorText));
        confirmed(screen);
    }

    @Test
    public void mismatchedPasswordsAndUsedEmailAreRefused() {
        RegisterActivity register = confirmed(byRnc(RNC));
        waitFor("the e-mail", () -> text(register, R.id.email_text).equals(NEW_EMAIL));
        type(register, R.id.password_text, "nueva1234");
        type(register, R.id.password_confirmation_text, "nueva4321");
        click(register, R.id.registerBtn);
        assertEquals("Las contraseñas no coinciden",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        // The e-mail field is editable. An address that already has an account is refused by the
        // server, and no session token is stored.
        type(register, R.id.email_text, EMAIL);
        type(register, R.id.password_confirmation_text, "nueva1234");
        click(register, R.id.registerBtn);
        assertEquals("Ya existe una cuenta con el correo " + EMAIL + ".", errorMessage());
        assertTrue(UserRepository.getUser().api_token.isEmpty());
    }
}
