/*
 * Drives the deal flow from the dashboard's "more deals" button: the deal list and its search, the
 * deal screen, and adding, updating and removing the deal in the cart with the amounts its footer
 * shows. openDealList signs in and waits for a cart before opening the list, cart reads the cart
 * CartRepository holds, and sheet finds an added bottom sheet by its class's simple name. One test
 * turns the device with a sheet open and checks that the sheet closes while the deal stays in the
 * cart; another reseeds the server with only ended deals and checks the empty list.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.deal.DealActivity;
import com.pelvitor.adgselfservice.activities.deal.DealListActivity;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.repositories.CartRepository;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;

/** The deal list from the dashboard, the deal screen and the deal in the cart. */
public class DealTest extends AppRun {

    @Test
    public void dealGoesIntoTheCartIsUpdatedAndRemoved() {
        DealListActivity list = openDealList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits for all three deals in the adapter and for at least one laid-out child, because
        // getChildAt reads views, not adapter items.
        waitFor("the deals", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        View row = rows.getChildAt(0);
        assertEquals("Refresco De Cola 2 L", text(row, R.id.product_name_text));
        assertEquals("Ref: 7460000000088", text(row, R.id.reference_text));
        assertEquals("Por la compra de 12", text(row, R.id.deal_quantity_text));
        assertEquals("Válido hasta el 31 de diciembre de 2030.", text(row, R.id.expiration_text));
        // Each row nests its own list of the deal's details; its first line must name the lemon
        // soda.
        View line = ((RecyclerView) row.findViewById(R.id.details_recyclerView)).getChildAt(0);
        assertTrue(text(line, R.id.name_text).contains("Refresco De Limón"));

        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search).getActionView();
        search.setQuery("pasta", false);
        // "pasta" leaves one deal; clearing the query must bring back all three and lay the rows
        // out again, since the next step clicks child 0.
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1);
        search.setQuery("", false);
        waitFor("the whole list", () -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);

        rows.getChildAt(0).performClick();
        DealActivity deal = next(DealActivity.class);
        waitFor("the deal", () -> text(deal, R.id.product_name_text).equals("Refresco De Cola 2 L"));
        assertEquals("Botella", text(deal, R.id.unit_text));
        assertEquals("Burbuja", text(deal, R.id.brand_text));
        // The unit price is shown with "c/u"; the line after says the deal takes 12 of the unit
        // shown above.
        assertEquals("$87.3 c/u", text(deal, R.id.price_text));
        assertEquals("Por la compra de 12 botella", text(deal, R.id.deal_quantity_text));
        RecyclerView details = deal.findViewById(R.id.details_recyclerView);
        // One detail line, matching the one the list row showed.
        assertEquals(1, details.getAdapter().getItemCount());

        View footer = deal.findViewById(R.id.footer_layout);
        // add: 12 bottles at 87.30 plus 18% tax, the free lemon ones at 0
        click(deal, R.id.addToCartBtn);
        waitFor("the added-to-cart sheet", () -> sheet(deal, "BottomSheetAddedToCart") != null);
        // 12 × 87.30 = 1047.60, plus 18% is 1236.168, shown rounded as $1236.17.
        waitFor("the line's amount", () -> text(footer, R.id.amount_text).equals("$1236.17"));
        // Once the deal is in the cart the add button reads as the update button.
        assertEquals(deal.getString(R.string.update_item), text(deal, R.id.addToCartBtn));
        assertEquals(1, cart().item_count);

        // update to two deals
        click(deal, R.id.sumQtyBtn);
        // sumQtyBtn raises the count to two deals and the add button sends the update: 24 × 87.30
        // = 2095.20, plus 18% is 2472.336, shown as $2472.34, while the cart keeps one line with
        // quantity 2.
        click(deal, R.id.addToCartBtn);
        waitFor("the new amount", () -> text(footer, R.id.amount_text).equals("$2472.34"));
        assertEquals(2, cart().items.get(0).item_quantity, 0);

        // remove, confirmed on its sheet
        sheet(deal, "BottomSheetAddedToCart").dismiss();
        // The added sheet was dismissed just above, so no sheet is open when the remove button is
        // clicked.
        click(deal, R.id.removeFromCartBtn);
        waitFor("the remove sheet", () -> sheet(deal, "BottomSheetRemoveFromCart") != null);
        // Removal happens only through the sheet's delete button; the wait then checks both the
        // empty cart and the hidden remove button.
        sheet(deal, "BottomSheetRemoveFromCart").getView().findViewById(R.id.deleteBtn).performClick();
        waitFor("the empty cart", () -> cart().item_count == 0
                && deal.findViewById(R.id.removeFromCartBtn).getVisibility() == View.GONE);
        assertEquals(deal.getString(R.string.add_to_cart), text(deal, R.id.addToCartBtn));

        // Back from the deal must return to the list it was opened from.
        deal.getOnBackPressedDispatcher().onBackPressed();
        next(DealListActivity.class);
    }

    @Test
    public void aSheetOpenWhenTheDeviceTurnsClosesAndTheScreenGoesOn() {
        DealListActivity list = openDealList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the deals", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        DealActivity deal = next(DealActivity.class);
        waitFor("the deal", () -> text(deal, R.id.product_name_text).equals("Refresco De Cola 2 L"));
        click(deal, R.id.addToCartBtn);
        waitFor("the added-to-cart sheet", () -> sheet(deal, "BottomSheetAddedToCart") != null);

        // turn recreates the activity; the new instance must show the deal as in the cart again,
        // but without the added sheet.
        DealActivity turned = turn(deal);
        waitFor("the deal in the cart", () -> turned.findViewById(R.id.removeFromCartBtn).getVisibility() == View.VISIBLE);
        assertNull(sheet(turned, "BottomSheetAddedToCart"));
        click(turned, R.id.removeFromCartBtn);
        waitFor("the remove sheet", () -> sheet(turned, "BottomSheetRemoveFromCart") != null);

        // Turned with the remove sheet open, the sheet closes as well and nothing is removed, so
        // the cart still has its one item.
        DealActivity again = turn(turned);
        waitFor("the deal in the cart", () -> again.findViewById(R.id.removeFromCartBtn).getVisibility() == View.VISIBLE);
        assertNull(sheet(again, "BottomSheetRemoveFromCart"));
        assertEquals(1, cart().item_count);
        click(again, R.id.removeFromCartBtn);
        waitFor("the remove sheet", () -> sheet(again, "BottomSheetRemoveFromCart") != null);
        // After two turns the flow still works both ways: delete empties the cart, and add fills
        // it again with one item.
        sheet(again, "BottomSheetRemoveFromCart").getView().findViewById(R.id.deleteBtn).performClick();
        waitFor("the empty cart", () -> cart().item_count == 0
                && again.findViewById(R.id.removeFromCartBtn).getVisibility() == View.GONE);
        click(again, R.id.addToCartBtn);
        waitFor("the added-to-cart sheet", () -> sheet(again, "BottomSheetAddedToCart") != null);
        waitFor("the deal in the cart", () -> cart().item_count == 1);
    }

    @Test
    public void withNoDealsTheListEndsItsLoadingAndRefreshes() throws Exception {
        // the server's deals all ended
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/server/seed.json"))).getAsJsonObject();
        // Every deal in the seed gets status 0; the edited seed is written to a temp file that the
        // stub.seed property names while the server resets.
        for (JsonElement d : seed.getAsJsonArray("deals")) d.getAsJsonObject().addProperty("status", 0);
        Path file = Files.createTempFile("seed", ".json");
        Files.writeString(file, seed.toString());
        System.setProperty("stub.seed", file.toString());
        // The property and the temp file are removed even if the reset throws, so later resets do
        // not see this seed.
        try {
            server.reset();
        } finally {
            System.clearProperty("stub.seed");
            Files.delete(file);
        }

        DealListActivity list = openDealList();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // With no deals the shimmer must end and the list must stay empty, rather than staying in
        // its loading state.
        waitFor("the loading's end", () -> list.findViewById(R.id.shimmer_view).getVisibility() == View.GONE
                && rows.getAdapter().getItemCount() == 0);

        // a pull asks again and its spinner stops
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        // A pull on the empty list loads again; the spinner must stop and the count stay at zero.
        pull(swipe);
        waitFor("the refresh's end", () -> !swipe.isRefreshing());
        assertEquals(0, rows.getAdapter().getItemCount());

        list.getOnBackPressedDispatcher().onBackPressed();
        next(DashActivity.class);
    }

    private DealListActivity openDealList() {
        DashActivity dash = signIn();
        // The button is clicked only once the repository holds a cart, which the checks through
        // cart() then read.
        waitFor("the cart", () -> CartRepository.getCart().getValue() != null);
        click(dash, R.id.showMoreDealsBtn);
        return next(DealListActivity.class);
    }

    private static Cart cart() {
        // Returns whatever the LiveData holds, null before any cart has loaded; the tests read it
        // only after a wait or a cart action.
        return CartRepository.getCart().getValue();
    }

    /**
     * The cast limits this to a DealActivity. Matching the simple name and requiring isAdded
     * returns a sheet still in the manager, and null after it is dismissed or after a turn has
     * dropped it.
     */
    private static DialogFragment sheet(Activity activity, String type) {
        for (Fragment f : ((DealActivity) activity).getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(type) && f.isAdded()) return (DialogFragment) f;
        return null;
    }
}
