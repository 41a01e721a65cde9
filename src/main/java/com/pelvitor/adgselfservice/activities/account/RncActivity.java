/*
 * Checks an RNC entered by the user with CustomerApi.validateRnc. On success the stored Customer
 * is read on a background thread and a confirmation mail is sent to its email. The mail helper's
 * first callback opens ConfirmationCodeActivity and its second opens RegisterActivity. Requests
 * carry TAG so onDestroy can cancel those still queued.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.ConfirmationCodeActivity;
import com.pelvitor.adgselfservice.api.CustomerApi;
import com.pelvitor.adgselfservice.models.Customer;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.utils.ConfirmationCode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RncActivity extends AppCompatActivity {

    private final String TAG = "RNC";

    private TextInputLayout rnc_layout;
    private TextInputEditText rnc_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rnc);
        Repository.setActivity(this);

        MaterialButton rncBtn = findViewById(R.id.rncBtn);
        MaterialButton loginBtn = findViewById(R.id.loginBtn);

        rnc_layout = findViewById(R.id.rnc_layout);
        rnc_text = findViewById(R.id.rnc_text);

        rncBtn.setOnClickListener(view -> validateRnc());
        loginBtn.setOnClickListener(view -> Repository.openActivity(LoginActivity.class, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }

    private void validateRnc() {
        String rnc = rnc_text.getText() != null ? rnc_text.getText().toString().trim() : "";
        // Selects the entered text so the next keystroke replaces it, whether or not the value
        // passes.
        rnc_text.selectAll();

        // No format check is made on the value here; a blank entry only shows the error and sends
        // nothing.
        if (rnc.isEmpty()) {
            rnc_layout.setError("RNC requerido");
        } else {
            rnc_layout.setError(null);
            Repository.doNetworkWork(
                () -> CustomerApi.validateRnc(rnc, this::loadCustomer, TAG),
                () -> setResult(Activity.RESULT_OK)
            );
        }
    }

    /**
     * Runs as the success callback of validateRnc. The read happens off the main thread and the
     * mail is started from the main looper. If no customer is stored, nothing happens and the
     * screen stays as it is.
     */
    private void loadCustomer() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Customer customer = Customer.read();
            handler.post(() -> {
                if (customer != null) {
                    ConfirmationCode.sendConfirmationMail(
                            customer.customer_email,
                            () -> Repository.openActivity(ConfirmationCodeActivity.class, true),
                            () -> Repository.openActivity(RegisterActivity.class, true)
                    );
                }
            });
        });
        executor.shutdown();
    }

}
