package com.pelvitor.adgselfservice.activities.order;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.activities.order.ui.checkout.OrderCheckoutFragment;
import com.pelvitor.adgselfservice.databinding.ActivityOrderCheckoutBinding;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;

/**
 * Hosts OrderCheckoutFragment in R.id.container. Back press returns to the cart through
 * DashboardRepository.
 */
public class OrderCheckoutActivity extends BaseActivity {

    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override public void handleOnBackPressed() {
            // Handle the back button event
            DashboardRepository.goToCart();
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the view using the view binding
        ActivityOrderCheckoutBinding binding =
                ActivityOrderCheckoutBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Insert the first fragment if the savedInstanceState is null
        if (savedInstanceState == null) {
            // Added only on first creation. After recreation the fragment manager restores the
            // existing fragment, and adding it again would stack a duplicate. commitNow attaches
            // it before onCreate returns.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, OrderCheckoutFragment.newInstance()).commitNow();
        }

        // Add callback to the back dispatcher which will be removed when this activity finish
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }
}
