/*
 * Tests the home tab of the dashboard: its four carousels (deals, favourites, recent purchases,
 * suggestions), their page dots, loading and empty views, and where their cards and "more" buttons
 * lead. refresh pulls the shown tab and waits for its spinner to stop, and DashTest uses it too.
 * The second test turns a suggestion into a favourite through its heart, empties the favourites on
 * the server with DashTest.send, and checks that several reloads leave one stored copy of each
 * deal. codes reads product codes from a carousel's adapter for the membership checks.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.dashboard.ui.favorites.FavoritesFragment;
import com.pelvitor.adgselfservice.activities.deal.DealActivity;
import com.pelvitor.adgselfservice.activities.deal.DealListActivity;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;
import com.pelvitor.adgselfservice.adapters.DealCompactAdapter;
import com.pelvitor.adgselfservice.adapters.ProductCompactAdapter;
import com.pelvitor.adgselfservice.models.Deal;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The home dashboard. */
public class HomeTest extends AppRun {

    private static RecyclerView list(DashActivity dash, int layout, int id) {
        // The list is searched for inside its section layout.
        return dash.findViewById(layout).findViewById(id);
    }

    private static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Pulls the shown tab down and waits for its reload (or the one running) to end. */
    static void refresh(DashActivity dash) {
        SwipeRefreshLayout layout = dash.findViewById(R.id.swipeRefreshLayout);
        // If a reload is already running, the wait ends when that one does.
        pull(layout);
        waitFor("the reload", () -> !layout.isRefreshing());
    }

    @Test
    public void homeShowsTheDashboardAndOpensDealsAndProducts() {
        DashActivity dash = signIn();
        RecyclerView deals = list(dash, R.id.deals_layout, R.id.deals_recyclerView);
        RecyclerView favorites = list(dash, R.id.favorites_layout, R.id.favorites_recyclerView);
        refresh(dash);
        assertEquals("Colmado Ejemplo", ((Toolbar) dash.findViewById(R.id.toolbar)).getSubtitle().toString());
        int[] layouts = {R.id.deals_layout, R.id.favorites_layout, R.id.recent_purchases_layout, R.id.suggestions_layout};
        int[] lists = {R.id.deals_recyclerView, R.id.favorites_recyclerView, R.id.recent_purchases_recyclerView,
                R.id.suggestions_recyclerView};
        // Matched by index to layouts and lists: 3 deals, 3 favourites, 10 recent purchases and 10
        // suggestions.
        int[] counts = {3, 3, 10, 10};
        for (int i = 0; i < layouts.length; i++) {
            // One page dot per card, no shimmer and no empty view (suggestions have none).
            View layout = dash.findViewById(layouts[i]);
            assertEquals(counts[i], count(list(dash, layouts[i], lists[i])));
            // The dots row has one child per card, so a mismatch here means the dots are out of
            // step with the list.
            assertEquals(counts[i], ((ViewGroup) layout.findViewById(R.id.dots_layout)).getChildCount());
            assertEquals(View.GONE, layout.findViewById(R.id.shimmer_view).getVisibility());
            View empty = layout.findViewById(R.id.layout_empty_results);
            // The suggestions section has no empty view, so a missing view passes.
            assertTrue(empty == null || empty.getVisibility() == View.GONE);
        }

        deals.getChildAt(0).performClick();
        // The deal screen must be opened with the deal_id of the adapter's first deal; 0 is only
        // the default when the extra is absent.
        assertEquals(((DealCompactAdapter) deals.getAdapter()).get(0).deal_id, next(DealActivity.class).getIntent().getIntExtra("deal_id", 0));
        favorites.getChildAt(0).performClick();
        assertEquals("P001", next(ProductActivity.class).getIntent().getStringExtra("product_code"));
        click(dash, R.id.showMoreDealsBtn);
        next(DealListActivity.class);
        // The favourites "more" button switches to the favourites tab in the same activity rather
        // than starting a new one.
        click(dash, R.id.showMoreFavoritesBtn);
        assertTrue(DashTest.shown(dash) instanceof FavoritesFragment);
    }

    @Test
    public void heartTogglesAFavouriteAndRefreshingKeepsEachDealOnce() throws Exception {
        DashActivity dash = signIn();
        RecyclerView favorites = list(dash, R.id.favorites_layout, R.id.favorites_recyclerView);
        RecyclerView suggestions = list(dash, R.id.suggestions_layout, R.id.suggestions_recyclerView);
        refresh(dash);

        // The heart of a suggestion makes it a favourite and reloads the dashboard.
        String code = ((ProductCompactAdapter) suggestions.getAdapter()).get(0).product_code;
        // The code was read before the click so the product can be followed once it moves between
        // lists.
        suggestions.getChildAt(0).findViewById(R.id.favoriteBtn).performClick();
        // Favourites go from 3 to 4, and the product must be in them and gone from the
        // suggestions.
        waitFor("the new favourite", () -> count(favorites) == 4);
        assertTrue(codes(favorites).contains(code));
        assertFalse(codes(suggestions).contains(code));
        refresh(dash);

        // Favourites emptied elsewhere: the next reload shows the empty view without dots.
        DashTest.send("DELETE", "/api/favorites/empty", null);
        // The favourites were emptied directly on the server; only this reload brings that to the
        // screen.
        refresh(dash);
        View layout = dash.findViewById(R.id.favorites_layout);
        assertEquals(0, count(favorites));
        assertEquals(View.VISIBLE, layout.findViewById(R.id.layout_empty_results).getVisibility());
        // With no favourites the dots row hides and the empty view shows.
        assertEquals(View.GONE, layout.findViewById(R.id.dots_layout).getVisibility());

        // After several loads the stored deals are still one of each.
        assertEquals(3, count(list(dash, R.id.deals_layout, R.id.deals_recyclerView)));
        // Deal.readAll must still hold three after several refreshes, so reloading must not leave
        // duplicate stored deals.
        assertEquals(3, Deal.readAll().size());
    }

    /** The product codes a carousel holds. */
    private static List<String> codes(RecyclerView list) {
        ProductCompactAdapter adapter = (ProductCompactAdapter) list.getAdapter();
        List<String> codes = new ArrayList<>();
        // Reads item i from the adapter, not the laid-out child, so cards off screen count too.
        for (int i = 0; i < adapter.getItemCount(); i++) codes.add(adapter.get(i).product_code);
        return codes;
    }
}
