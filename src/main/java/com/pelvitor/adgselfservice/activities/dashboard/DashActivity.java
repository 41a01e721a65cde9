/*
 * Hosts the bottom-navigation dashboard. It builds the navigation graph with a start tab taken
 * from the launching intent and wires that graph to the bottom bar. A cart badge follows the
 * repository's cart LiveData. The badge is created once in onCreate and updated by the observer
 * that sync() attaches on every resume.
 */
package com.pelvitor.adgselfservice.activities.dashboard;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.databinding.ActivityDashBinding;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class DashActivity extends BaseActivity {

    private BadgeDrawable badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.pelvitor.adgselfservice.databinding.ActivityDashBinding binding = ActivityDashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        BottomNavigationView navView = findViewById(R.id.nav_view);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_dash);
        NavController navController = navHostFragment.getNavController();

        NavInflater inflater = navController.getNavInflater();
        int navGraphId = R.navigation.mobile_navigation;
        // The graph is inflated here rather than from the layout so its start destination can be
        // changed before setGraph.
        NavGraph navGraph = inflater.inflate(navGraphId);
        navGraph.setStartDestination(this.getStartDestination());
        navController.setGraph(navGraph);

        // Keeps the bottom bar's selected item in step with the current destination.
        NavigationUI.setupWithNavController(binding.navView, navController);

        // Created once here; sync() only changes its number and visibility.
        this.badge = navView.getOrCreateBadge(R.id.navigation_cart);
        this.badge.setBackgroundColor(this.getColor(R.color.red_500));
        this.badge.setBadgeTextColor(this.getColor(R.color.white));
        this.badge.setVisible(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.sync();
    }

    private int getStartDestination() {
        // Maps the "fragmentToLoad" extra to a tab id. A missing, null, empty or unknown value
        // falls back to home. Matching is case-sensitive, so "CART" opens the cart but "cart"
        // opens home.
        String fragmentToLoad = this.getIntent().hasExtra("fragmentToLoad")
                ? this.getIntent().getStringExtra("fragmentToLoad")
                : "HOME";
        if (fragmentToLoad == null || fragmentToLoad.isEmpty()) {
            fragmentToLoad = "HOME";
        }

        switch (fragmentToLoad) {
            case "CART":
                return R.id.navigation_cart;
            case "PROFILE":
                return R.id.navigation_profile;
            case "FAVORITES":
                return R.id.navigation_favorites;
            case "SEARCH":
                return R.id.navigation_search;
            default:
                return R.id.navigation_home;
        }
    }

    private void sync() {
        // Removing first keeps a single observer from this activity across repeated resumes.
        CartRepository.getCart().removeObservers(this);
        CartRepository.getCart().observe(this, (Cart cart) -> {
            // A count of zero clears the number and hides the badge. Any other count, for example
            // 3, is shown on the badge.
            if (cart.item_count == 0) {
                this.badge.clearNumber();
                this.badge.setVisible(false);
            } else {
                this.badge.setNumber(cart.item_count);
                this.badge.setVisible(true);
            }
        });
    }

}
