/*
 * Confirmation screen shown after a password change. Its only exits are the continue button and
 * the back gesture, and both lead to the profile screen through DashboardRepository.goToProfile.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.button.MaterialButton;

public class ChangePasswordSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password_success);

        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        Repository.setActivity(this);


        MaterialButton continueBtn = findViewById(R.id.continueBtn);
        continueBtn.setOnClickListener(x -> DashboardRepository.goToProfile());
    }

    /**
     * Enabled at construction, so the system back gesture goes to the profile screen instead of
     * returning to the password form.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            DashboardRepository.goToProfile();
        }
    };
}
