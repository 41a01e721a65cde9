/*
 * Shows the screen that confirms an order was placed. The action button and the system back
 * gesture both lead to the profile screen. The resend button asks OrderRepository to send a
 * confirmation for the last placed order id. The isLoading flag stops a second send from starting
 * while one is still pending.
 */
package com.pelvitor.adgselfservice.activities.order;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.OrderRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.button.MaterialButton;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.Timer;

public class OrderPlacedSuccessActivity extends BaseActivity {
    private final String TAG = "ORDER_PLACED";

    private boolean isLoading = false;

    private Timer timer;

    /**
     * It is registered as enabled, so it replaces the default back behaviour: back does not simply
     * finish this activity but goes through DashboardRepository.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            DashboardRepository.goToProfile();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_placed_success);
        // Back button pressing action handler
        getOnBackPressedDispatcher().addCallback(OrderPlacedSuccessActivity.this, onBackPressedCallback);

        // Registers this activity with the shared Repository before either button can start a
        // repository call.
        Repository.setActivity(this);

        MaterialButton actionButton = findViewById(R.id.actionBtn);
        MaterialButton resendButton = findViewById(R.id.resendBtn);

        actionButton.setOnClickListener(view -> DashboardRepository.goToProfile());
        resendButton.setOnClickListener(view -> ResendConfirmation());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The toast appears on every tap, even when a send is already pending and the method returns
     * early. On success the user is taken to the profile. Only the second callback hides the
     * progress dialog and clears isLoading so that another resend can start.
     */
    private void ResendConfirmation() {
        FancyToast.makeText(this, "Reenviando confirmación", FancyToast.LENGTH_SHORT, FancyToast.SUCCESS, false).show();
        if (isLoading) {
            return;
        }
        isLoading = true;

        OrderRepository.sendOrderConfirmation(OrderRepository.lastOrderPlacedId, DashboardRepository::goToProfile, () -> {
            Repository.hideProgressDialog();
            isLoading = false;
        }, TAG);
    }
}
