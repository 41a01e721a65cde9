/*
 * Checks the dashboard's bottom navigation through a signed-in DashActivity: each tab click must
 * swap the fragment in the navigation host and select the matching menu item, and a
 * DashboardRepository call must reopen the dashboard on the profile tab. A second test adds items
 * to the cart on the server behind the app's back with send, then syncs and waits for the cart
 * tab's badge to show the count. shown reads the host's primary navigation fragment and is also
 * used by HomeTest, and send is shared with HomeTest for its server-side changes.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.dashboard.ui.cart.CartFragment;
import com.pelvitor.adgselfservice.activities.dashboard.ui.favorites.FavoritesFragment;
import com.pelvitor.adgselfservice.activities.dashboard.ui.home.HomeFragment;
import com.pelvitor.adgselfservice.activities.dashboard.ui.profile.ProfileFragment;
import com.pelvitor.adgselfservice.activities.dashboard.ui.search.SearchFragment;
import com.pelvitor.adgselfservice.models.Host;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The dashboard's bottom navigation, its start tab and the cart badge. */
public class DashTest extends AppRun {

    /** The tab the navigation host shows. */
    static Fragment shown(DashActivity dash) {
        // The host is looked up by its container id; the visible tab is the primary navigation
        // fragment of the host's child manager, not any fragment in the activity's own manager.
        NavHostFragment host = (NavHostFragment) dash.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_dash);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void tabsSwitchAndStartTabComesFromTheExtra() {
        DashActivity dash = signIn();
        assertTrue(shown(dash) instanceof HomeFragment);
        // tabs and screens are parallel arrays, so index i pairs a menu item with the fragment
        // class it must show; the order ends on home, so the loop also checks a return to the
        // start tab.
        int[] tabs = {R.id.navigation_search, R.id.navigation_cart, R.id.navigation_favorites,
                R.id.navigation_profile, R.id.navigation_home};
        Class<?>[] screens = {SearchFragment.class, CartFragment.class, FavoritesFragment.class,
                ProfileFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(dash, tabs[i]);
            assertEquals(screens[i], shown(dash).getClass());
            // Both the fragment and the bar's selected item are checked, so a tab that swaps
            // content without highlighting its item fails.
            assertEquals(tabs[i], ((BottomNavigationView) dash.findViewById(R.id.nav_view)).getSelectedItemId());
        }

        // Other screens come back to a tab through the "fragmentToLoad" extra.
        DashboardRepository.goToProfile();
        // goToProfile starts a new DashActivity whose start tab must be profile, not the home tab
        // a fresh sign-in opens on.
        DashActivity profile = next(DashActivity.class);
        assertTrue(shown(profile) instanceof ProfileFragment);
        assertEquals(R.id.navigation_profile, ((BottomNavigationView) profile.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    @Test
    public void cartBadgeShowsTheItemCountAndHidesAtZero() throws Exception {
        DashActivity dash = signIn();
        // The badge is fetched once and kept; the wait below polls this same object after the
        // sync.
        BadgeDrawable badge = ((BottomNavigationView) dash.findViewById(R.id.nav_view)).getBadge(R.id.navigation_cart);
        // After a refresh on an empty cart the badge must stay hidden, which is the zero case.
        HomeTest.refresh(dash);
        assertFalse(badge.isVisible());

        // The cart is filled elsewhere (another device of the same user); the refresh brings it.
        int cart = CartRepository.getCart().getValue().cart_id;
        // The cart id comes from the cart the app holds, so the server adds both lines to the cart
        // the app will reload; two lines of quantity 1 each must make the badge read 2.
        send("POST", "/api/cart/item/create", "{\"cart_id\":" + cart + ",\"product_reference\":\"7460000000011\",\"item_quantity\":1}");
        send("POST", "/api/cart/item/create", "{\"cart_id\":" + cart + ",\"product_reference\":\"7460000000088\",\"item_quantity\":1}");
        // The badge is only expected to change after this sync.
        click(dash, R.id.action_sync);
        waitFor("the badge with two items", () -> badge.isVisible() && badge.getNumber() == 2);
    }

    /** Sends a request to the server as the signed-in user from elsewhere (another device). */
    static void send(String method, String path, String body) throws Exception {
        // The request goes to local_host plus the path with the signed-in user's token, as another
        // device of the same user would send it.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.read().local_host + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer " + UserRepository.getUser().api_token);
        // A null body, as for the DELETE in HomeTest, writes no output at all.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getResponseCode sends the request and waits for the answer; any code but 200 fails the
        // calling test.
        assertEquals(200, c.getResponseCode());
    }
}
