/*
 * Checks the profile tab: customer details and credit, the loyalty card with its QR and barcode
 * pictures, the settings sheet, and the short order and invoice lists with their links. The second
 * test copies the seed file, changes the first customer's account, points the server at the copy
 * through the stub.seed property and resets it. It then signs in afresh for each account.
 * profile() is the shared entry point: sign in, wait for the home, switch tabs and wait again.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.order.OrderActivity;
import com.pelvitor.adgselfservice.activities.order.OrderListActivity;
import com.pelvitor.adgselfservice.activities.pending_invoices.PendingInvoiceListActivity;
import com.pelvitor.adgselfservice.bottom_sheets.BottomSheetSettings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** The profile tab. */
public class ProfileTest extends AppRun {

    /** Signs in, waits for the home to load, then opens the profile tab and waits for it. */
    private static DashActivity profile() {
        DashActivity dash = signIn();
        // Waits for the home before switching, then again after the switch for the profile's data.
        HomeTest.refresh(dash);
        click(dash, R.id.navigation_profile);
        HomeTest.refresh(dash);
        return dash;
    }

    /** The picture a dialog opened by a loyalty card button shows. */
    private static void assertShowsPicture(DashActivity dash, int button) {
        // The previous latest dialog is kept so the newly opened one can be told apart from it.
        Dialog before = ShadowDialog.getLatestDialog();
        click(dash, button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        // The picture is the first child of the dialog's content frame.
        ImageView image = (ImageView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        // The dialog is dismissed so the next button opens its own.
        dialog.dismiss();
    }

    @Test
    public void profileShowsCustomerCardOrdersAndInvoices() {
        DashActivity dash = profile();
        View customer = dash.findViewById(R.id.customer_info_layout);
        assertEquals(View.VISIBLE, customer.findViewById(R.id.content_layout).getVisibility());
        assertEquals("Colmado Ejemplo", text(customer, R.id.customer_name_text));
        assertEquals("Calle Primera 12, Piantini", text(customer, R.id.address_text));
        assertEquals("809-555-0111", text(customer, R.id.phone_text));
        assertEquals("Se le visita los Martes", text(customer, R.id.visit_text));
        assertEquals("$50,000", text(customer, R.id.credit_limit_text));
        assertEquals("$12,500.5", text(customer, R.id.pending_balance_text));
        // Available credit is limit minus pending balance: 50000 - 12500.5 = 37499.5.
        assertEquals("$37,499.5", text(customer, R.id.available_balance_text));
        assertEquals("22", text(customer, R.id.order_count_text));

        View card = dash.findViewById(R.id.loyalty_card_layout);
        assertEquals("7000000001", text(card, R.id.code_text));
        assertEquals("Oro", text(card, R.id.type_text));
        assertEquals("1250", text(card, R.id.points_balance_text));
        assertEquals("625", text(card, R.id.available_bonus_text));
        assertNotNull(((ImageView) card.findViewById(R.id.qr_image)).getDrawable());
        assertNotNull(((ImageView) card.findViewById(R.id.barcode_image)).getDrawable());
        assertShowsPicture(dash, R.id.qrBtn);
        assertShowsPicture(dash, R.id.barcodeBtn);

        click(dash, R.id.settingsBtn);
        boolean shown = false;
        // The settings sheet is a fragment; the check passes if any BottomSheetSettings shows its
        // dialog.
        for (Fragment f : dash.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof BottomSheetSettings && ((BottomSheetSettings) f).getDialog().isShowing();
        }
        assertTrue(shown);

        View orders = dash.findViewById(R.id.last_orders_layout);
        View invoices = dash.findViewById(R.id.pending_invoices_layout);
        RecyclerView orderList = orders.findViewById(R.id.orders_recyclerView);
        // The profile shows 5 entries of each list.
        assertEquals(5, orderList.getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) invoices.findViewById(R.id.pending_invoices_recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, invoices.findViewById(R.id.header_layout).getVisibility());
        orderList.getChildAt(0).performClick();
        // The first row is the newest order, 22, passed to the order screen as the order_id extra.
        assertEquals(22, next(OrderActivity.class).getIntent().getIntExtra("order_id", 0));
        orders.findViewById(R.id.showMoreBtn).performClick();
        next(OrderListActivity.class);
        invoices.findViewById(R.id.showMoreBtn).performClick();
        next(PendingInvoiceListActivity.class);
    }

    @Test
    public void availableCreditIsZeroWhenClosedWithoutLimitOrSpent() throws Exception {
        // The signed-in customer's account as the server keeps it: closed credit, no limit, and
        // a balance over the limit; the second change shows that the screen holds this account.
        String[][] accounts = {
                {"closed_credit", "1", "day_id", "0", app().getString(R.string.visit_day_hint)},
                {"customer_credit_limited", "0", "customer_balance", "0", "$0"},
                {"customer_credit_limited", "50000", "customer_balance", "60000", "$60,000"}};
        // Each account row holds two field-and-value pairs and the expected text, read from the
        // matching view id here. For example, row 0 sets closed_credit 1 and day_id 0, and expects
        // the visit hint in visit_text.
        int[] shows = {R.id.visit_text, R.id.pending_balance_text, R.id.pending_balance_text};
        Path seed = Path.of("stubs/server/seed.json");
        try {
            for (int i = 0; i < accounts.length; i++) {
                String[] account = accounts[i];
                // The seed is read anew each time, so each account differs from it only in its own
                // two fields.
                JsonObject data = JsonParser.parseString(Files.readString(seed)).getAsJsonObject();
                JsonObject c = data.getAsJsonArray("customers").get(0).getAsJsonObject();
                // Values are written as JSON numbers, parsed as doubles.
                c.addProperty(account[0], Double.parseDouble(account[1]));
                c.addProperty(account[2], Double.parseDouble(account[3]));
                Path file = Path.of("target/seed-credit.json");
                Files.writeString(file, data.toString(), StandardCharsets.UTF_8);
                System.setProperty("stub.seed", file.toString());
                // The server is reset after the property points at the copy, so the reset loads
                // the changed account.
                server.reset();

                View customer = profile().findViewById(R.id.customer_info_layout);
                assertEquals(account[4], text(customer, shows[i]));
                // The field name is the failure message. All three cases expect $0.00: closed
                // credit, a zero limit, and a 60000 balance over a 50000 limit.
                assertEquals(account[0], "$0.00", text(customer, R.id.available_balance_text));
            }
        } finally {
            // The property is cleared even on failure, so it does not carry into later tests.
            System.clearProperty("stub.seed");
        }
    }
}
