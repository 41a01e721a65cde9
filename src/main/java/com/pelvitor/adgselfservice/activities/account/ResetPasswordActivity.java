/*
 * Lets a user set a new password. On each resume the email field is filled from the locally stored
 * User. The reset button validates both password fields, copies the trimmed values into that User
 * and sends it through PasswordApi.Reset, which opens ResetPasswordSuccessActivity on success. A
 * tap does nothing until loadUser has produced a non-null User.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.api.PasswordApi;
import com.pelvitor.adgselfservice.models.User;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ResetPasswordActivity extends AppCompatActivity {

    /**
     * Passed to the reset request and to CancelQueue in onDestroy, so the cancel targets the
     * requests this screen queued.
     */
    private final String TAG = "RESET_PASSWORD";

    /**
     * Set by loadUser on a background thread; it stays null until that read finishes, or if no
     * user is stored, and while null resetPassword does nothing.
     */
    private User user;

    private TextInputLayout password_layout;
    private TextInputLayout password_confirmation_layout;
    private TextInputEditText email_text;
    private TextInputEditText password_text;
    private TextInputEditText password_confirmation_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        Repository.setActivity(this);

        MaterialButton resetBtn = findViewById(R.id.resetBtn);
        password_layout = findViewById(R.id.password_layout);
        password_confirmation_layout = findViewById(R.id.password_confirmation_layout);

        email_text = findViewById(R.id.email_text);
        password_text = findViewById(R.id.password_text);
        password_confirmation_text = findViewById(R.id.password_confirmation_text);

        resetBtn.setOnClickListener(view -> resetPassword());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the email field is refreshed after
        // returning from another screen.
        loadUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    private void loadUser() {
        // Reads the user off the main thread, then posts back to the main looper because the text
        // field may only be touched there; shutdown lets the one queued task finish and then
        // releases the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            user = User.read();
            handler.post(() -> {
                if (user != null) {
                    email_text.setText(user.email);
                }
            });
        });
        executor.shutdown();
    }

    /**
     * Both fields are checked before the mismatch test, so each empty one shows its own error. The
     * toast appears only when both are filled and differ: "abc" and "abd" clear both errors but
     * still return false.
     */
    private boolean validate() {
        String password = password_text.getText() != null ? password_text.getText().toString().trim() : "";
        String password_confirmation = password_confirmation_text.getText() != null ? password_confirmation_text.getText().toString().trim() : "";

        boolean rtn = true;

        if (password.isEmpty()) {
            password_layout.setError("Contrase\u00f1a requerida");
            rtn = false;
        } else {
            password_layout.setError(null);
        }

        if (password_confirmation.isEmpty()) {
            password_confirmation_layout.setError("Confirmaci\u00f3n requerida");
            rtn = false;
        } else {
            password_confirmation_layout.setError(null);
        }

        if (!password.isEmpty() && !password_confirmation.isEmpty() && !password.equals(password_confirmation)) {
            FancyToast.makeText(getApplicationContext(), "Las contrase\u00f1as no coinciden", FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            rtn = false;
        }

        return rtn;
    }

    private void resetPassword() {
        if (user != null && validate()) {
            // Stores the trimmed text, the same form validate compared, so spaces at either end
            // are not sent.
            user.password = password_text.getText() != null ? password_text.getText().toString().trim() : "";
            user.password_confirmation = password_confirmation_text.getText() != null ? password_confirmation_text.getText().toString().trim() : "";

            Repository.doNetworkWork(
                () -> PasswordApi.Reset(user, this::resetSuccessfully, TAG),
                () -> setResult(Activity.RESULT_OK)
            );
        }
    }

    private void resetSuccessfully() {
        Repository.openActivity(ResetPasswordSuccessActivity.class, true);
    }

}
