/*
 * Drives the signed-in dashboard's cart and favourites tabs under Robolectric: it adds products
 * from favourite rows, reads the cart lines' texts and totals, presses buttons, menu items and
 * swipes, and checks which activities start. Changes made outside the app go straight to the test
 * server over HTTP with the user's token, so the app only shows them after a reload or sync. The
 * helpers find rows by their name text among the list's laid-out children, so a row must be on
 * screen to be found. Most checks wait for the asynchronous loads instead of asserting at once.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.deal.DealActivity;
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/** The cart tab and the favourites tab, opened from the bottom navigation after signing in. */
@Config(qualifiers = "w360dp-h800dp")
public class CartFavoritesTest extends AppRun {

    // Two of the seed user's three favourites: Arroz (242.5, no tax) and Jabón (169.75, 15% off,
    // 18% tax); the third is Refresco de cola.
    private static final String RICE = "Arroz Blanco 5 Lb", SOAP = "Jabón Líquido De Manos 400 Ml";
    /**
     * COLA is the product of the deal that addDealElsewhere takes, and OIL is product P011, which
     * is made a favourite by a direct request.
     */
    private static final String COLA = "Refresco De Cola 2 L", OIL = "Aceite De Oliva 500 Ml";

    /**
     * The soap's 15% comes off before its 18% tax: 169.75 × 0.85 = 144.29, then × 1.18 = 170.26.
     * Without the discount it is 169.75 × 1.18 = 200.31, so the struck-through total is 242.5 +
     * 200.31 = 442.81.
     */
    @Test
    public void cartTabShowsLinesWithTotalsAndOpensTheirScreens() {
        DashActivity dash = signIn();
        addFromFavorites(dash, RICE);
        addFromFavorites(dash, SOAP);
        // The badge on the cart item reads 2 after the two products are added.
        assertEquals(2, badge(dash).getNumber());

        // The favourites tab is showing, so cartLines switches to the cart tab and waits for both
        // rows to be laid out.
        RecyclerView lines = cartLines(dash, 2);
        View soap = row(lines, SOAP);
        assertEquals("Ref: 7460000000172", text(soap, R.id.reference_text));
        assertEquals("Botella", text(soap, R.id.unit_text));
        assertEquals("1", text(soap, R.id.quantity_text));
        assertEquals("$170.26", text(soap, R.id.amount_text));
        assertEquals("15%", text(soap, R.id.discount_text));
        // The rice has no discount, so its row hides the whole discount layout rather than showing
        // 0%.
        assertEquals(View.GONE, row(lines, RICE).findViewById(R.id.discount_layout).getVisibility());
        // 242.5 + 170.26; without the discount 242.5 + 169.75 + 18% tax.
        assertEquals("$412.76", text(dash, R.id.amount_text));
        // The undiscounted total is shown struck through; once only the rice is left, the swipe
        // test finds it hidden.
        TextView old = dash.findViewById(R.id.old_amount_text);
        assertEquals("$442.81", old.getText().toString());
        assertTrue(old.isShown() && (old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // A product line opens ProductActivity with the product's code as an extra. started()
        // consumes one started intent per call, so each click is checked before the next one.
        row(lines, SOAP).performClick();
        Intent product = started();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P024", product.getStringExtra("product_code"));

        // The checkout button at the bottom of the cart starts the order checkout screen.
        click(dash, R.id.goToCheckoutBtn);
        assertEquals(OrderCheckoutActivity.class.getName(), started().getComponent().getClassName());
    }

    /**
     * Quantity changes go through the server, so the totals are waited for. One more rice gives 2
     * × 242.5 = 485.00, and 485.00 + 170.26 = 655.26.
     */
    @Test
    public void plusMinusAndSwipeChangeTheTotalsAndTheSearchFilters() {
        DashActivity dash = signIn();
        addFromFavorites(dash, RICE);
        addFromFavorites(dash, SOAP);
        RecyclerView lines = cartLines(dash, 2);

        row(lines, RICE).findViewById(R.id.sumQtyBtn).performClick();
        waitFor("the new total", () -> text(dash, R.id.amount_text).equals("$655.26"));
        assertEquals("2", text(row(lines, RICE), R.id.quantity_text));
        assertEquals("$485.00", text(row(lines, RICE), R.id.amount_text));
        row(lines, RICE).findViewById(R.id.subtractQtyBtn).performClick();
        waitFor("the total back", () -> text(dash, R.id.amount_text).equals("$412.76"));
        // Never below 1: the press sends nothing.
        row(lines, RICE).findViewById(R.id.subtractQtyBtn).performClick();
        // The quantity is still 1 and the row is still shown, so minus at 1 neither lowers the
        // quantity nor removes the line.
        assertEquals("1", text(row(lines, RICE), R.id.quantity_text));
        assertEquals(View.VISIBLE, row(lines, RICE).findViewById(R.id.content_layout).getVisibility());

        // The search matches whatever the letters' case.
        Toolbar toolbar = dash.findViewById(R.id.toolbar);
        // The search is an action view in the toolbar menu; it is expanded first, as a user would,
        // before a query is set on its SearchView.
        toolbar.getMenu().findItem(R.id.search).expandActionView();
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // With submit false, the list filters as the query changes, and the upper-case ARROZ still
        // leaves only the rice line.
        search.setQuery("ARROZ", false);
        waitFor("one line", () -> lines.getAdapter().getItemCount() == 1);
        // Clearing the query brings back the unfiltered lines.
        search.setQuery("", false);
        waitFor("both lines", () -> lines.getAdapter().getItemCount() == 2);

        // A left swipe on a line opens a sheet that shows the product's list price, 169.75 rather
        // than the line amount of 170.26. The sheet's delete button removes the line.
        swipeLeft(lines, row(lines, SOAP));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("$169.75", ((TextView) sheet.findViewById(R.id.product_price_text)).getText().toString());
        sheet.findViewById(R.id.deleteBtn).performClick();
        // Both the list and the badge must drop to one before the totals are read.
        waitFor("one line left", () -> lines.getAdapter().getItemCount() == 1 && badge(dash).getNumber() == 1);
        assertEquals("$242.5", text(dash, R.id.amount_text));
        assertFalse(dash.findViewById(R.id.old_amount_text).isShown());
    }

    /**
     * The deal is added on the server, not through the app, and shows once the cart tab loads the
     * cart. The deal line's amount is 12 × 87.3 = 1,047.60, and × 1.18 gives 1,236.17, printed
     * with a thousands separator.
     */
    @Test
    public void dealLineShowsOfferAndKeepsItsQuantity() throws Exception {
        DashActivity dash = signIn();
        addFromFavorites(dash, RICE);
        // A deal taken on another device shows with the cart.
        addDealElsewhere();
        click(dash, R.id.navigation_cart);
        RecyclerView lines = dash.findViewById(R.id.items_recyclerView);
        // indexOf is used rather than row, because row would fail the test before the deal line
        // has arrived.
        waitFor("the deal line", () -> indexOf(lines, COLA) >= 0);
        assertEquals(2, badge(dash).getNumber());

        View deal = row(lines, COLA);
        assertEquals("Oferta", text(deal, R.id.discount_text));
        // Plus and minus are disabled on a deal line; its quantity only grows when the deal is
        // taken again.
        assertFalse(deal.findViewById(R.id.sumQtyBtn).isEnabled());
        assertFalse(deal.findViewById(R.id.subtractQtyBtn).isEnabled());
        // 12 bottles at 87.3 plus 18% tax, the 2 free bottles at 0.
        assertEquals("$1,236.17", text(deal, R.id.amount_text));
        // Taken once more there: the toolbar's sync (as pulling the list down) shows it.
        addDealElsewhere();
        // menu performs the sync item and idles the main looper; the line's quantity then reads 2,
        // one for each time the deal was taken.
        menu(dash, R.id.action_sync);
        waitFor("two deals", () -> text(row(lines, COLA), R.id.quantity_text).equals("2"));

        // A deal line opens DealActivity with the deal's id as an int extra, which is 1, the same
        // id sent to the server.
        row(lines, COLA).performClick();
        Intent opened = started();
        assertEquals(DealActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("deal_id", 0));
    }

    /**
     * Emptying asks first in a dialog whose confirm button clears the cart. The empty layout then
     * shows, the bottom layout is hidden, and the badge becomes invisible.
     */
    @Test
    public void emptyingTheCartShowsTheEmptyStateWhichLeadsToSearch() {
        DashActivity dash = signIn();
        addFromFavorites(dash, RICE);
        cartLines(dash, 1);

        menu(dash, R.id.action_empty);
        ShadowDialog.getLatestDialog().findViewById(R.id.emptyBtn).performClick();
        View empty = dash.findViewById(R.id.empty_cart_layout);
        waitFor("the empty cart", () -> empty.isShown());
        assertFalse(dash.findViewById(R.id.bottom_layout).isShown());
        assertFalse(badge(dash).isVisible());

        // The empty state's button moves the bottom navigation to the search tab.
        click(dash, R.id.goToSearchBtn);
        assertEquals(R.id.navigation_search, ((BottomNavigationView) dash.findViewById(R.id.nav_view)).getSelectedItemId());
    }

    /**
     * Rice is the first row of the three seeded favourites. Each row switches from its add button
     * to a remove button once its product is in the cart.
     */
    @Test
    public void favoritesTabAddsToAndRemovesFromTheCart() {
        DashActivity dash = signIn();
        RecyclerView rows = favorites(dash, 3);
        assertEquals(RICE, text(rows.getChildAt(0), R.id.name_text));

        addFromFavorites(dash, RICE);
        assertEquals(1, badge(dash).getNumber());
        row(rows, RICE).findViewById(R.id.removeFromCartBtn).performClick();
        // The remove press shows a confirmation dialog. Idling the main looper makes that dialog
        // the latest one before its delete button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        waitFor("the add button back", () -> row(rows, RICE).findViewById(R.id.addToCartBtn).isShown());
        // With the only line gone, the badge is hidden rather than showing 0.
        assertFalse(badge(dash).isVisible());

        // Tapping the row itself opens the soap's product screen with code P024, the same as from
        // the cart.
        row(rows, SOAP).performClick();
        Intent product = started();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("P024", product.getStringExtra("product_code"));
    }

    /**
     * A favourite added on the server appears only after the list reloads, and un-favouriting
     * another row triggers that reload.
     */
    @Test
    public void removingOneFavoriteReloadsAndEmptyingAsksFirst() throws Exception {
        DashActivity dash = signIn();
        RecyclerView rows = favorites(dash, 3);
        View top = dash.findViewById(R.id.backToTopBtn);
        assertFalse(top.isShown());

        // The oil, which has no ratings, made a favourite elsewhere: it shows on the reload.
        post("/api/favorites/create", "{\"product_code\":\"P011\"}");
        // The heart on the soap removes it from favourites and reloads the list, so the count
        // stays at three: the soap goes out and the oil comes in at the top.
        row(rows, SOAP).findViewById(R.id.favoriteBtn).performClick();
        waitFor("three favourites", () -> rows.getAdapter().getItemCount() == 3 && indexOf(rows, OIL) == 0);
        assertEquals(-1, indexOf(rows, SOAP));
        // Its row is a reused one, which must not keep another product's rating.
        assertEquals("", text(row(rows, OIL), R.id.rating_text));
        assertEquals(0, ((RatingBar) row(rows, OIL).findViewById(R.id.ratingBar)).getRating(), 0);
        // The back-to-top button stays hidden with only three rows.
        assertFalse(top.isShown());

        // Emptying favourites asks a yes/no question. Yes clears the list and shows the
        // empty-results layout.
        menu(dash, R.id.action_empty);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("¿Desea limpiar la lista de favoritos?", ((TextView) question.findViewById(R.id.messageTxt)).getText().toString());
        question.findViewById(R.id.btnYes).performClick();
        waitFor("no favourites", () -> rows.getAdapter().getItemCount() == 0);
        waitFor("the empty state", () -> dash.findViewById(R.id.layout_empty_results).isShown());
    }

    /**
     * The 27 favourites load as a page of 20 and then 7 more. Scrolling to the end fetches the
     * second page and shows back-to-top, which brings the oil back to the first row and hides
     * itself.
     */
    @Test
    public void favoritesComeInPagesOfTwentyWithBackToTop() throws Exception {
        DashActivity dash = signIn();
        // All 27 products made favourites elsewhere.
        for (int n = 1; n <= 27; n++) post("/api/favorites/create", String.format("{\"product_code\":\"P%03d\"}", n));
        click(dash, R.id.navigation_favorites);
        RecyclerView rows = dash.findViewById(R.id.products_recyclerView);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);

        // A scroll far past the end reaches the last laid-out row, which leads to the next page
        // being fetched.
        rows.scrollBy(0, 100000);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 27);
        View top = dash.findViewById(R.id.backToTopBtn);
        assertTrue(top.isShown());
        top.performClick();
        // The return to the top is animated, so the clock runs 50 ms before each check until the
        // oil is the first child and the button is gone.
        waitFor("the first row", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return indexOf(rows, "Aceite De Oliva 500 Ml") == 0 && !top.isShown();
        });
    }

    // ---- helpers

    /** Deal 1 (12 colas, 2 lemon ones free) put in the cart through the server, not this app. */
    private void addDealElsewhere() throws Exception {
        // The cart id comes from the app's cart repository, so the cart must already be loaded;
        // the ids and the quantity are sent as JSON strings.
        post("/api/cart/item/create/deal", "{\"cart_id\":\"" + CartRepository.getCart().getValue().cart_id
                + "\",\"deal_id\":\"1\",\"item_quantity\":\"1\"}");
    }

    /** A request of the signed-in user to the server from elsewhere than this app. */
    private void post(String path, String body) throws Exception {
        // The JVM's own HTTP client calls the test server's HTTP port directly, sending the
        // signed-in user's API token as a bearer token.
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                        URI.create("http://localhost:" + server.httpPort() + path))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + UserRepository.getUser().api_token)
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        // The reply must contain "error":false. The body is also the assertion message, so a
        // failure shows what the server said.
        assertTrue(answer.body(), answer.body().contains("\"error\":false"));
    }

    /**
     * performIdentifierAction runs the toolbar item as if it were tapped, and the assertion needs
     * it to report the item found. Idling afterwards runs posted work such as showing a dialog.
     */
    private static void menu(DashActivity dash, int item) {
        Toolbar toolbar = dash.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(item, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Material's getBadge returns null when the item has never had a badge, so callers only use it
     * after the cart has had lines.
     */
    private static BadgeDrawable badge(DashActivity dash) {
        return ((BottomNavigationView) dash.findViewById(R.id.nav_view)).getBadge(R.id.navigation_cart);
    }

    /**
     * Waits until the adapter's count and the laid-out children both equal count, because row()
     * searches only the laid-out children.
     */
    private static RecyclerView favorites(DashActivity dash, int count) {
        // The dashboard loads the cart that the rows add to.
        waitFor("the cart", () -> CartRepository.getCart().getValue() != null);
        click(dash, R.id.navigation_favorites);
        RecyclerView rows = dash.findViewById(R.id.products_recyclerView);
        waitFor(count + " favourites", () -> rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    /** Adds the favourite to the cart from its row on the favourites tab. */
    private static void addFromFavorites(DashActivity dash, String name) {
        // The favourites tab is opened only when its list is not in the hierarchy, and the wait
        // then expects the seed's three favourites.
        if (dash.findViewById(R.id.products_recyclerView) == null) favorites(dash, 3);
        RecyclerView rows = dash.findViewById(R.id.products_recyclerView);
        row(rows, name).findViewById(R.id.addToCartBtn).performClick();
        // The add button gives way to the remove button once the cart holds the product, which
        // marks the add as done.
        waitFor(name + " in the cart", () -> row(rows, name).findViewById(R.id.removeFromCartBtn).isShown());
    }

    private static RecyclerView cartLines(DashActivity dash, int count) {
        // The cart tab is likewise opened only when its list is absent. The wait counts laid-out
        // children and also requires the list to be visible.
        if (dash.findViewById(R.id.items_recyclerView) == null) click(dash, R.id.navigation_cart);
        RecyclerView lines = dash.findViewById(R.id.items_recyclerView);
        waitFor(count + " cart lines", () -> lines.getChildCount() == count && lines.isShown());
        return lines;
    }

    /**
     * Only the laid-out children are searched, not the whole adapter, so a row that is off screen
     * gives -1.
     */
    private static int indexOf(RecyclerView list, String name) {
        for (int n = 0; n < list.getChildCount(); n++)
            if (text(list.getChildAt(n), R.id.name_text).equals(name)) return n;
        return -1;
    }

    /**
     * Works like indexOf but fails the test with the name when no row matches.
     */
    private static View row(RecyclerView list, String name) {
        int n = indexOf(list, name);
        assertTrue("no row " + name, n >= 0);
        return list.getChildAt(n);
    }

    /**
     * Takes the next activity intent the app started and fails the test if there is none.
     */
    private static Intent started() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** Drags the row leftwards across the list, letting the clock run until the sheet shows. */
    private static void swipeLeft(RecyclerView list, View row) {
        // Every event shares the down time t. Ten moves, 10 ms apart, each carry the finger a
        // tenth of the row width leftwards from 5 px inside the right edge, and the up comes 110
        // ms after the down. For a row 720 px wide, each move is 72 px.
        long t = SystemClock.uptimeMillis();
        float x = row.getRight() - 5, y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, x - k * row.getWidth() / 10f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        // The clock runs 50 ms before each check so that the swipe's animation finishes and the
        // sheet can show.
        waitFor("the remove sheet", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
    }
}
