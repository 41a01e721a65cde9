/*
 * Drives the address screens against the stub server the way a user would: each test opens the
 * address book through sign-in, the profile tab and the settings sheet, then reads rows, fills the
 * address form, searches or pulls to refresh. The helpers read and press views directly, and every
 * wait goes through AppRun's waitFor, which runs the main looper until the server's answers reach
 * the screen. openAddressBook first empties UserAddressRepository's static list, because that list
 * outlives each test in this JVM. Row lookups only see rows laid out on screen, hence the
 * tall-screen configuration.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressActivity;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressListActivity;
import com.pelvitor.adgselfservice.activities.dashboard.DashActivity;
import com.pelvitor.adgselfservice.models.City;
import com.pelvitor.adgselfservice.models.Country;
import com.pelvitor.adgselfservice.models.Sector;
import com.pelvitor.adgselfservice.models.State;
import com.pelvitor.adgselfservice.repositories.UserAddressRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The address book and the address form (on a tall phone, so that a few rows show). */
@Config(qualifiers = "w360dp-h900dp")
public class AddressBookTest extends AppRun {

    /** Sign in, profile tab, settings sheet, addresses: the list as the server has it. */
    static UserAddressListActivity openAddressBook() {
        // A new app process holds no list yet; the test sandbox keeps the last test's in memory.
        UserAddressRepository.setUserAddresses(new ArrayList<>());
        // signIn returns once the dashboard has the cart it fetched, so the profile tab is clicked
        // on a dashboard that is fully set up.
        DashActivity dash = signIn();
        click(dash, R.id.navigation_profile);
        click(dash, R.id.settingsBtn);
        // The settings sheet is the newest dialog; its addresses button starts the list screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.addressesBtn).performClick();
        // next fails unless the started activity is the address list, and creates it.
        UserAddressListActivity list = next(UserAddressListActivity.class);
        // The list may ask for a further page on its first layout: wait for its spinner to go too.
        View loading = list.findViewById(R.id.circularProgressIndicator);
        // The "Almacén" row stands for the seed's list having arrived; the hidden spinner means no
        // further page request is still running when the test starts.
        waitFor("the seed's addresses", () -> row(list, "Almacén") != null && loading.getVisibility() == View.GONE);
        return list;
    }

    /** The list's row showing that name, null if none. */
    static View row(Activity list, String name) {
        // Only rows laid out on screen are children here, so a row scrolled out of view gives
        // null, just like a missing one.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(rowText(row, R.id.name_text))) return row;
        }
        return null;
    }

    static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** action_add, then the dialog's option with that label ("Manual" or "Geolocalización"). */
    static void add(UserAddressListActivity list, String option) {
        // The add action opens a dialog offering how to create the address; it is the newest
        // dialog shown.
        shadowOf(list).clickMenuItem(R.id.action_add);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Options are matched by their label text; if no label matches, nothing is clicked and the
        // later next() call fails.
        for (int i = 0; i < options.getCount(); i++)
            if (option.equals(options.getItemAtPosition(i).toString())) options.performItemClick(null, i, i);
    }

    /** Picks the spinner's item at that position, as the user does. */
    static void pick(Spinner spinner, int position) {
        // Idling the looper lets the spinner deliver its selection callback, so the form can load
        // the next level before the caller checks it.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the name field of whichever model the spinner holds; null when nothing is selected, as
     * with no adapter or an empty one.
     */
    static String picked(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        if (item instanceof Country) return ((Country) item).country_name;
        if (item instanceof State) return ((State) item).province_name;
        if (item instanceof City) return ((City) item).city_name;
        return item == null ? null : ((Sector) item).sector_name;
    }

    @Test
    public void listsAndAddsAnAddressByTheForm() {
        UserAddressListActivity list = openAddressBook();
        View casa = row(list, "Casa"), colmado = row(list, "Colmado"), almacen = row(list, "Almacén");
        // The row's address joins street, sector, city, state, country and zip code, separated by
        // commas.
        assertEquals("Calle Primera 12, Piantini, Santo Domingo De Guzmán, Distrito Nacional, República Dominicana, 10148",
                rowText(casa, R.id.address_text));
        assertEquals("809-555-0111", rowText(casa, R.id.phone_text));
        // The three flags are joined into one string so a single assertion shows all of them: Casa
        // carries only the billing badge.
        assertEquals("true false false", shown(casa, R.id.billing_address_layout) + " "
                + shown(casa, R.id.shipping_address_layout) + " " + shown(casa, R.id.location_image));
        // Colmado carries only the shipping badge.
        assertEquals("false true false", shown(colmado, R.id.billing_address_layout) + " "
                + shown(colmado, R.id.shipping_address_layout) + " " + shown(colmado, R.id.location_image));
        assertEquals("Nave 2, Av. Los Ejemplos 250, Santo Domingo", rowText(almacen, R.id.address_text));
        // Almacén shows only the location image.
        assertEquals("false false true", shown(almacen, R.id.billing_address_layout) + " "
                + shown(almacen, R.id.shipping_address_layout) + " " + shown(almacen, R.id.location_image));

        add(list, "Manual");
        UserAddressActivity form = next(UserAddressActivity.class);
        Spinner state = form.findViewById(R.id.state_spinner), city = form.findViewById(R.id.city_spinner),
                sector = form.findViewById(R.id.sector_spinner);
        // The form fills country, then state, city and sector in turn; a set sector adapter means
        // the first country's chain has finished loading.
        waitFor("the first country's states", () -> state.getAdapter() != null && sector.getAdapter() != null);
        // Picking the second state should reload its cities, and the first city should then be
        // selected on its own.
        pick(state, 1);
        waitFor("Santiago's cities", () -> "Santiago de los Caballeros".equals(picked(city)) && sector.getAdapter() != null);
        type(form, R.id.name_text, "Oficina");
        type(form, R.id.phone_text, "809-555-0199");
        type(form, R.id.address_text, "Calle 3 #7");
        type(form, R.id.zip_code_text, "51000");
        type(form, R.id.delivery_instructions_text, "Portón azul");
        ((MaterialCheckBox) form.findViewById(R.id.billing_address_checkbox)).setChecked(true);
        // A valid save sends the user back to a newly started list screen.
        click(form, R.id.saveBtn);

        UserAddressListActivity after = next(UserAddressListActivity.class);
        // Waiting for "Casa" too makes sure the whole list was reloaded, not only the new row.
        waitFor("the new address", () -> row(after, "Oficina") != null && row(after, "Casa") != null);
        View oficina = row(after, "Oficina");
        // The sector was never picked, so the sector spinner's default first entry appears in the
        // address.
        assertEquals("Calle 3 #7, Los Jardines, Santiago De Los Caballeros, Santiago, República Dominicana, 51000",
                rowText(oficina, R.id.address_text));
        // One default billing address per user: the new one takes the badge from "Casa".
        assertEquals(View.VISIBLE, oficina.findViewById(R.id.billing_address_layout).getVisibility());
        assertEquals(View.GONE, row(after, "Casa").findViewById(R.id.billing_address_layout).getVisibility());
    }

    @Test
    public void editingLoadsTheAddressAndUpdatesIt() {
        UserAddressListActivity list = openAddressBook();
        row(list, "Colmado").performClick();
        UserAddressActivity form = next(UserAddressActivity.class);
        Spinner country = form.findViewById(R.id.country_spinner), state = form.findViewById(R.id.state_spinner),
                city = form.findViewById(R.id.city_spinner), sector = form.findViewById(R.id.sector_spinner);
        // The sector is the last level the form restores, so once it matches, the whole saved
        // chain is on screen.
        waitFor("the saved sector", () -> "Cerros de Gurabo".equals(picked(sector)));
        assertEquals("República Dominicana/Santiago/Santiago de los Caballeros",
                picked(country) + "/" + picked(state) + "/" + picked(city));
        assertEquals("Colmado", text(form, R.id.name_text));
        assertEquals("51000", text(form, R.id.zip_code_text));
        assertEquals("Entregar en horario de 8 a 5", text(form, R.id.delivery_instructions_text));
        assertEquals(true, ((MaterialCheckBox) form.findViewById(R.id.default_shipping_address_checkbox)).isChecked());

        type(form, R.id.name_text, "Colmado Don José");
        // Leaving the app and coming back keeps what was typed.
        leaveAndReturn(form);
        assertEquals("Colmado Don José", text(form, R.id.name_text));
        click(form, R.id.saveBtn);
        UserAddressListActivity after = next(UserAddressListActivity.class);
        waitFor("the changed name", () -> row(after, "Colmado Don José") != null);
        // An update, not a new address.
        assertNull(row(after, "Colmado"));
        // Still the seed's three addresses, so the save changed Colmado instead of adding an
        // address.
        assertEquals(3, ((RecyclerView) after.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void formRequiresItsFieldsAndCascadesTheChoices() {
        UserAddressListActivity list = openAddressBook();
        add(list, "Manual");
        UserAddressActivity form = next(UserAddressActivity.class);
        Spinner country = form.findViewById(R.id.country_spinner), state = form.findViewById(R.id.state_spinner),
                city = form.findViewById(R.id.city_spinner), sector = form.findViewById(R.id.sector_spinner);
        waitFor("the countries", () -> country.getAdapter() != null && sector.getAdapter() != null);
        // The seed has three countries.
        assertEquals(3, country.getAdapter().getCount());

        // An empty save marks each of the four required fields with an error and keeps the form
        // open.
        click(form, R.id.saveBtn);
        for (int id : new int[]{R.id.name_input_layout, R.id.phone_input_layout, R.id.address_input_layout, R.id.zip_code_input_layout})
            assertNotNull(((TextInputLayout) form.findViewById(id)).getError());
        assertFalse(form.isFinishing());

        // Haití has no states: changing the country clears the lower spinners, and with no state
        // to pick, city and sector get no adapter.
        pick(country, 2);
        waitFor("Haití without states", () -> state.getAdapter() != null && state.getAdapter().getCount() == 0);
        assertNull(city.getAdapter());
        assertNull(sector.getAdapter());
        pick(country, 1);
        // Picking Puerto Rico runs the cascade down again, each level taking its first entry,
        // until the sector reads "Condado".
        waitFor("Puerto Rico's sectors", () -> "Condado".equals(picked(sector)));
        assertEquals("San Juan/San Juan", picked(state) + "/" + picked(city));
    }

    @Test
    public void searchMatchesWhateverTheCase() {
        UserAddressListActivity list = openAddressBook();
        Toolbar toolbar = list.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // The query is not submitted; the list filters as the text changes, and only Colmado's
        // address contains Santiago in any case.
        search.setQuery("SANTIAGO", false);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The adapter's count shows the filter ran; the second wait gives the row time to be laid
        // out.
        waitFor("the filtered list", () -> rows.getAdapter().getItemCount() == 1);
        waitFor("its row", () -> row(list, "Colmado") != null);
    }

    @Test
    public void pagesByTwentyAndRefreshesOnPull() throws Exception {
        UserAddressListActivity list = openAddressBook();
        // The same account adds 20 more addresses on another device.
        for (int n = 1; n <= 20; n++) {
            // These posts go straight to the stub server with the signed-in user's token, so the
            // app's list stays stale until it is refreshed.
            HttpURLConnection post = (HttpURLConnection) new URL("http://localhost:" + server.httpPort() + "/api/address/create").openConnection();
            post.setRequestMethod("POST");
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.setRequestProperty("Authorization", "Bearer " + UserRepository.getUser().api_token);
            post.getOutputStream().write(("{\"user_address_id\":\"0\",\"name\":\"Bodega " + n + "\"}").getBytes(StandardCharsets.UTF_8));
            assertEquals(200, post.getResponseCode());
        }
        // pull sets the spinner and calls the refresh listener itself, because this test host
        // draws no frames.
        pull(list.findViewById(R.id.swipeRefreshLayout));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The 23 addresses (3 seed + 20 new) come in pages: after refreshing, the first 20 show
        // and the repository's offset moves to 20.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 20 && UserAddressRepository.getOffset() == 20);
        // Scrolling to the last row of the first page makes the list request the next page, which
        // holds the remaining 3.
        rows.scrollToPosition(19);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 23);
    }
}
