/*
 * Walks the orders list opened from the profile: the first page, scrolling to load the rest,
 * pull-to-refresh back to one page, a date search, and one order's items and tracking tabs.
 * Another test places a pickup order through checkout and expects it to head the list with the
 * pickup address, and the cart badge to go away. The third checks each row's status chip colours.
 * Expected ids, dates and counts follow the data the server starts with, 22 orders before any is
 * placed.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.order.OrderActivity;
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.activities.order.OrderListActivity;
import com.pelvitor.adgselfservice.activities.order.OrderPlacedSuccessActivity;
import com.pelvitor.adgselfservice.adapters.OrderAdapter;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/** The orders from the profile's "show more", paged by 20, searched; one order's items and tracking. */
public class OrderListTest extends ShopRun {

    @Test
    public void ordersComeByPagesOf20AndOneOpensWithItemsAndTracking() throws Exception {
        OrderListActivity list = openFromProfile(signIn(), R.id.last_orders_layout, OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // With 22 orders, the first page holds 20 and the next page the remaining 2.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        View newest = row(rows, 0);
        assertEquals("22", text(newest, R.id.order_id_text));
        assertEquals("2 de junio de 2025, 10:15", text(newest, R.id.date_text));
        assertEquals("(Pedido)", text(newest, R.id.order_type_text));
        assertEquals("Enviar a esta dirección", text(newest, R.id.delivery_title_text));
        assertTrue(text(newest, R.id.address_text).startsWith("Colmado. Av. Central 45"));
        // Reaching row 19, the last of the first page, is what triggers loading the next page (20
        // + 2 = 22).
        row(rows, 19);
        waitFor("the last page", () -> rows.getAdapter().getItemCount() == 22);
        assertEquals("1", text(row(rows, 21), R.id.order_id_text));
        // SwipeRefreshLayout only starts a refresh when its list cannot scroll further up, so the
        // list goes back to the top first.
        row(rows, 0);
        pull(list.findViewById(R.id.swipeRefreshLayout));
        // The refresh replaces the 22 rows with the first page of 20 again.
        waitFor("the first page again", () -> rows.getAdapter().getItemCount() == 20);

        // The year-month term matches 4 orders.
        search(list, "2025-05");
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 4);
        // The second match is order 20, checked once its screen loads.
        row(rows, 1).performClick();
        OrderActivity order = open(OrderActivity.class);
        waitFor("the order", () -> text(order, R.id.order_id_text).equals("20"));
        RecyclerView items = order.findViewById(R.id.recyclerView);
        assertEquals(3, items.getAdapter().getItemCount());
        // The activity-level lookup returns the first view with this id in the view tree.
        assertEquals("14", text(order, R.id.item_quantity_text));
        ((TabLayout) order.findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView tracking = order.findViewById(R.id.tracking_recyclerView);
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_tracking_layout).getVisibility());
        assertEquals("Pedido realizado", text(row(tracking, 0), R.id.description_text));
        assertEquals("19 de mayo de 2025, 13:15", text(row(tracking, 0), R.id.date_text));
        assertEquals("Recibido", text(row(tracking, 1), R.id.description_text));

        // Going back must return to the list screen, not the dashboard.
        order.getOnBackPressedDispatcher().onBackPressed();
        open(OrderListActivity.class);
    }

    @Test
    public void thePlacedPickupOrderComesFirstAndTheCartIsEmptied() {
        // Puts 2 of product P013 in the server-side cart before signing in, so checkout has a line
        // to order.
        server.addToCart(EMAIL, "P013", 2);
        OrderCheckoutActivity checkout = openCheckout(signIn());
        waitFor("the summary", () -> in(checkout, R.id.pickup_address_layout, R.id.address_text).contains("Ejemplos"));
        String pickup = in(checkout, R.id.pickup_address_layout, R.id.address_text);
        // The two radio buttons sit in separate layouts, yet choosing pickup must uncheck
        // shipping.
        checkout.findViewById(R.id.pickup_address_layout).findViewById(R.id.materialRadioButton).performClick();
        assertFalse(((CompoundButton) checkout.findViewById(R.id.shipping_address_layout).findViewById(R.id.materialRadioButton)).isChecked());
        placeOrder(checkout);
        click(open(OrderPlacedSuccessActivity.class), R.id.actionBtn);

        DashActivity dash = open(DashActivity.class);
        // Placing the order empties the cart; the badge on the cart tab must then be hidden.
        waitFor("the cart emptied", () -> CartRepository.getCart().getValue() != null
                && CartRepository.getCart().getValue().item_count == 0);
        assertFalse(((BottomNavigationView) dash.findViewById(R.id.nav_view)).getOrCreateBadge(R.id.navigation_cart).isVisible());
        OrderListActivity list = openFromProfile(dash, R.id.last_orders_layout, OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        OrderAdapter orders = (OrderAdapter) rows.getAdapter();
        // The wait needs both the full first page and order 23 at its top, so an older list
        // without the new order does not pass.
        waitFor("the placed order", () -> orders.getItemCount() == 20 && orders.get(0).order_id == 23);
        View placed = row(rows, 0);
        assertEquals("23", text(placed, R.id.order_id_text));
        assertEquals("Retirar en tienda", text(placed, R.id.delivery_title_text));
        assertEquals(pickup, text(placed, R.id.address_text));
        assertEquals("Pedido recibido, pendiente de aprobación", text(placed, R.id.status_text));
    }

    @Test
    public void theStatusChipFollowsTheLastTracking() {
        OrderListActivity list = openFromProfile(signIn(), R.id.last_orders_layout, OrderListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20);
        // orders 22 (I, XXX), 21 (A, ALM), 20 (E, CXC), 18 (C, XXX), 11 (cancelled)
        int[][] expected = {{0, R.color.yellow_900, R.color.yellow_100}, {1, R.color.blue_900, R.color.blue_100},
                {2, R.color.yellow_900, R.color.yellow_100}, {4, R.color.green_900, R.color.green_100},
                {11, R.color.red_800, R.color.red_50}};
        // Each entry holds a row index, the expected text colour and the expected card colour. For
        // example, row 11 is the cancelled order and expects red_800 text on a red_50 card.
        for (int[] e : expected) {
            View row = row(rows, e[0]);
            // getColor resolves the resource to the ARGB int that the chip's text is compared
            // against.
            assertEquals(app().getColor(e[1]), ((TextView) row.findViewById(R.id.status_text)).getCurrentTextColor());
            assertEquals(app().getColor(e[2]), ((MaterialCardView) row.findViewById(R.id.status_materialCardView))
                    .getCardBackgroundColor().getDefaultColor());
        }
        assertEquals("Cancelado", text(row(rows, 11), R.id.status_text));
    }
}
