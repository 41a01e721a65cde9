/*
 * Starts password recovery from an e-mail address. sendResetLink checks the address locally and
 * asks PasswordApi.GetToken for a token. Once that call reports success, it runs
 * ConfirmationCode.sendConfirmationMail with two follow-up navigations. Both the back gesture and
 * the login button return to LoginActivity, and requests carry TAG so that onDestroy can cancel
 * them.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;
import android.util.Patterns;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.ConfirmationCodeActivity;
import com.pelvitor.adgselfservice.api.PasswordApi;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ConfirmationCode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordActivity extends AppCompatActivity {
    private final String TAG = "FORGOT_PASSWORD";

    private TextInputEditText email_text;
    private TextInputLayout email_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        Repository.setActivity(this);

        MaterialButton loginBtn = findViewById(R.id.loginBtn);
        MaterialButton resetBtn = findViewById(R.id.resetBtn);
        email_layout = findViewById(R.id.email_layout);
        email_text = findViewById(R.id.email_text);

        loginBtn.setOnClickListener(x -> Repository.openActivity(LoginActivity.class, true));
        resetBtn.setOnClickListener(x -> sendResetLink());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Repository.openActivity(LoginActivity.class, true);
        }
    };

    private void sendResetLink(){
        String email = email_text.getText() != null ? email_text.getText().toString().trim() : "";

        // Selects the typed text, so after an error the user can overwrite it in one go.
        email_text.selectAll();

        if(email.isEmpty()){
            email_layout.setError("Email requerido");
            return;
        }else if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
            email_layout.setError("Email inválido");
            return;
        } else email_layout.setError(null);

        // Built from the inside out: codeSent captures both navigations and is itself the success
        // callback for GetToken, so the mail is sent only after the token request succeeds. The
        // choice of screen is left to sendConfirmationMail, which receives
        // ConfirmationCodeActivity first and ResetPasswordActivity second.
        Runnable gotoNewPassword = () -> Repository.openActivity(ResetPasswordActivity.class, true);
        Runnable gotoConfirmationCode = () -> Repository.openActivity(ConfirmationCodeActivity.class, true);
        Runnable codeSent = () -> ConfirmationCode.sendConfirmationMail(email, gotoConfirmationCode, gotoNewPassword);
        Repository.doNetworkWork(() -> PasswordApi.GetToken(email, codeSent,TAG), () -> setResult(RESULT_OK));
    }
}
