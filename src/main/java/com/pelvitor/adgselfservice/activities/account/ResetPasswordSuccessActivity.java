/*
 * Confirms a finished password reset and sends the user to LoginActivity, both from its button and
 * from the system back action, which is routed to login instead of the default back behavior.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.button.MaterialButton;

public class ResetPasswordSuccessActivity extends AppCompatActivity {

    /**
     * Enabled from construction and added in onCreate with this activity as owner, so it handles
     * back presses while this screen is active.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Repository.openActivity(LoginActivity.class, true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password_success);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        Repository.setActivity(this);
        MaterialButton loginBtn = findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(view -> Repository.openActivity(LoginActivity.class, true));
    }

}
