/*
 * Lets a new user choose how to identify as a customer before registering: one button opens
 * RncActivity and the other opens LoyaltyCardActivity, both through Repository.openActivity. TAG
 * is used only to cancel queued requests in onDestroy, and this screen itself starts none.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;

public class RegistrationMethodActivity extends AppCompatActivity {
    private final String TAG = "REGISTRATION_METHOD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_method);

        Repository.setActivity(this);

        ImageButton rncBtn = findViewById(R.id.rncBtn);
        ImageButton loyaltyBtn = findViewById(R.id.loyaltyBtn);

        rncBtn.setOnClickListener(x -> Repository.openActivity(RncActivity.class, true));
        loyaltyBtn.setOnClickListener(x -> Repository.openActivity(LoyaltyCardActivity.class, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Repository.CancelQueue(TAG);
    }
}
