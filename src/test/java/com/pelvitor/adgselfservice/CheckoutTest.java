/*
 * Places orders from the cart's checkout button against the test server, seeding each user's cart
 * on the server before signing in. One test goes all the way to the success screen and checks the
 * confirmation mail that the resend button produces. Another registers a user without addresses
 * over HTTP to reach the empty-address state. The third changes the billing address through the
 * pick screen's search.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvitor.adgselfservice.activities.account.LoginActivity;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressListActivity;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressPickActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.activities.order.OrderCheckoutActivity;
import com.pelvitor.adgselfservice.activities.order.OrderPlacedSuccessActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Checkout from the cart's button, address choice, place order, success screen. */
public class CheckoutTest extends ShopRun {

    /**
     * Three units of P005 make one product line with quantity 3 and no discount. The billing and
     * shipping cards show Casa and Colmado, and the pickup card shows an address on Av. Los
     * Ejemplos.
     */
    @Test
    public void placesTheCartForDeliveryToTheDefaultsAndResendsTheConfirmation() {
        server.addToCart(EMAIL, "P005", 3);
        OrderCheckoutActivity checkout = openCheckout(signIn());
        // The summary fills in after the cart loads, so the product count is waited for before the
        // rest is read.
        waitFor("the summary", () -> text(checkout, R.id.product_quantity_text).equals("1"));
        assertEquals("3", text(checkout, R.id.item_quantity_text));
        assertEquals("0.00", text(checkout, R.id.discount_text));
        assertEquals("$130.95", text(checkout, R.id.total_text));
        assertEquals("Casa", in(checkout, R.id.billing_address_layout, R.id.name_text));
        assertEquals("Colmado", in(checkout, R.id.shipping_address_layout, R.id.name_text));
        assertTrue(in(checkout, R.id.pickup_address_layout, R.id.address_text).contains("Av. Los Ejemplos 100"));

        // The note typed here ends the mail's body, after the home-delivery address.
        type(checkout, R.id.note_text, "Llamar al llegar");
        placeOrder(checkout);
        OrderPlacedSuccessActivity placed = open(OrderPlacedSuccessActivity.class);
        // Resending leads back to the dashboard with the profile tab selected; the mail checked is
        // the last one the server sent.
        click(placed, R.id.resendBtn);
        DashActivity dash = open(DashActivity.class);
        assertEquals(R.id.navigation_profile, ((BottomNavigationView) dash.findViewById(R.id.nav_view)).getSelectedItemId());
        assertEquals("Confirmación de pedido PED-000023", server.lastMail().subject());
        assertTrue(server.lastMail().body().endsWith("Entrega a domicilio: Colmado, Av. Central 45, local 3\nNota: Llamar al llegar"));
    }

    /**
     * A user registered through the API has a cart but no addresses. Checkout then hides the
     * address cards and the place-order button and offers an add-address button that opens the
     * address list.
     */
    @Test
    public void withoutAddressesTheAddressBookIsOffered() throws Exception {
        String email = "nuevo@correo.example";
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + server.httpPort() + "/api/user/register").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.getOutputStream().write(("{\"customer_code\":\"C0002\",\"name\":\"Luis Prueba\",\"email\":\"" + email
                + "\",\"password\":\"clave5678\",\"password_confirmation\":\"clave5678\"}").getBytes(StandardCharsets.UTF_8));
        // Registration must answer 200 before the cart can be seeded for that email.
        assertEquals(200, http.getResponseCode());
        server.addToCart(email, "P005", 1);
        launch();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.email_text, email);
        type(login, R.id.password_text, "clave5678");
        click(login, R.id.loginBtn);

        OrderCheckoutActivity checkout = openCheckout(next(DashActivity.class));
        waitFor("the empty state", () -> checkout.findViewById(R.id.empty_addresses_layout).isShown());
        assertFalse(checkout.findViewById(R.id.addresses_layout).isShown());
        assertFalse(checkout.findViewById(R.id.placeOrderBtn).isShown());
        click(checkout, R.id.addAddressBtn);
        open(UserAddressListActivity.class);
    }

    /**
     * Clicking the billing card opens the pick screen with three addresses, and the upper-case
     * query ALMAC still matches Almacén. After accepting, only the billing card changes, while
     * shipping stays Colmado.
     */
    @Test
    public void anotherBillingAddressIsPickedBySearch() {
        server.addToCart(EMAIL, "P005", 1);
        OrderCheckoutActivity checkout = openCheckout(signIn());
        waitFor("the billing address", () -> in(checkout, R.id.billing_address_layout, R.id.name_text).equals("Casa"));
        checkout.findViewById(R.id.billing_address_layout).performClick();

        UserAddressPickActivity pick = open(UserAddressPickActivity.class);
        RecyclerView rows = pick.findViewById(R.id.recyclerView);
        waitFor("the addresses", () -> rows.getAdapter().getItemCount() == 3);
        search(pick, "ALMAC");
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        click(pick, R.id.acceptBtn);

        OrderCheckoutActivity back = open(OrderCheckoutActivity.class);
        waitFor("the picked address", () -> in(back, R.id.billing_address_layout, R.id.name_text).equals("Almacén"));
        assertEquals("Colmado", in(back, R.id.shipping_address_layout, R.id.name_text));
    }
}
