/*
 * Tests adding a geolocated address: a Robolectric shadow replaces Geocoder, and the setup grants
 * both location permissions and puts the device at 18.47, -69.9. The map screen must geocode that
 * point, refuse to save a point with no address, and save one that has an address. moveMap moves
 * the camera through SupportMapFragment and idles the main looper, and mapCentre reads the camera
 * target from the text view inside the map container. The address book helpers come from
 * AddressBookTest; the saved row must join the typed line to the geocoded street, and reopening it
 * must centre on the saved point after the device has moved.
 */
package com.pelvitor.adgselfservice;

import static com.pelvitor.adgselfservice.AddressBookTest.add;
import static com.pelvitor.adgselfservice.AddressBookTest.openAddressBook;
import static com.pelvitor.adgselfservice.AddressBookTest.row;
import static com.pelvitor.adgselfservice.AddressBookTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressGeolocationActivity;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressListActivity;
import com.pelvitor.adgselfservice.models.UserAddress;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A geolocated address on the map. The host gives what a device would: the location
 * permissions, a last known location and a geocoding service (answering for any point north of
 * 18° with the street found there; south of it lies the sea, where no address is found).
 */
@Config(qualifiers = "w360dp-h900dp", shadows = GeolocatedAddressTest.DeviceGeocoder.class)
public class GeolocatedAddressTest extends AppRun {

    /**
     * Robolectric uses this class in place of Geocoder for this test class, as named in its Config
     * annotation.
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present, so the app can use it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // No address is returned below latitude 18: 17.5 gives an empty list and 18.47 does
            // not. maxResults is ignored, and at most one address comes back.
            if (latitude < 18) return Collections.emptyList();
            Address found = new Address(Locale.getDefault());
            found.setLatitude(latitude);
            found.setLongitude(longitude);
            // Every hit carries postal code 10127, which the test later expects as the saved
            // zip_code.
            found.setPostalCode("10127");
            found.setAddressLine(0, "Calle El Sol 8, Santo Domingo");
            return Collections.singletonList(found);
        }
    }

    @Before
    public void permissions() {
        // Runs before each test, so the map screen starts with permissions and a last known GPS
        // location.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        device(18.47, -69.9);
    }

    static void device(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // Stored as the GPS provider's last known location on the shadow location manager; each
        // call replaces the previous one.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The map stand-in's view shows its camera's target. */
    static String mapCentre(UserAddressGeolocationActivity map) {
        ViewGroup container = map.findViewById(R.id.map);
        // The first child is read as a TextView holding the target as "latitude, longitude" with
        // six decimals, so 18.47 shows as "18.470000".
        return ((TextView) container.getChildAt(0)).getText().toString();
    }

    /** The user drags the map until its centre is at that point. */
    static void moveMap(UserAddressGeolocationActivity map, double latitude, double longitude) {
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 18)));
        // Idling the main looper runs the queued main-thread work, so the camera move and what it
        // triggers are done when moveMap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsAnAddressAtTheDeviceLocation() {
        UserAddressListActivity list = openAddressBook();
        add(list, "Geolocalización");
        UserAddressGeolocationActivity map = next(UserAddressGeolocationActivity.class);
        waitFor("the geocoded centre", () -> text(map, R.id.location_address_text).equals("Calle El Sol 8, Santo Domingo"));
        // The camera starts at the device location.
        assertEquals("18.470000, -69.900000", mapCentre(map));
        type(map, R.id.name_text, "Tienda");
        type(map, R.id.phone_text, "809-555-0177");
        type(map, R.id.address_text, "Local 4");
        // Out at sea no street is found, so that point is not saved with the last street found.
        moveMap(map, 17.5, -69.9);
        // At 17.5 the shadow geocoder finds nothing, so saving shows the toast and stays on the
        // map.
        click(map, R.id.saveBtn);
        assertEquals("No se pudo obtener la ubicación", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // Back at 18.47 the street is found again, and saving now goes through to the list.
        moveMap(map, 18.47, -69.9);
        click(map, R.id.saveBtn);

        UserAddressListActivity after = next(UserAddressListActivity.class);
        waitFor("the new address", () -> row(after, "Tienda") != null);
        View tienda = row(after, "Tienda");
        // The typed line comes first, then the geocoded street, joined by ", ".
        assertEquals("Local 4, Calle El Sol 8, Santo Domingo", rowText(tienda, R.id.address_text));
        assertEquals(View.VISIBLE, tienda.findViewById(R.id.location_image).getVisibility());

        // Opened again elsewhere, the map goes to the point saved with it.
        device(18.5, -70.0);
        // The device was moved to 18.5, -70.0 first, so a map centred on 18.47, -69.9 proves it
        // used the saved point and not the device's location.
        tienda.performClick();
        UserAddressGeolocationActivity again = next(UserAddressGeolocationActivity.class);
        waitFor("the saved address", () -> text(again, R.id.name_text).equals("Tienda"));
        waitFor("the saved point", () -> mapCentre(again).equals("18.470000, -69.900000"));
        // The stored UserAddress must carry the postal code of the geocoded address.
        assertEquals("10127", UserAddress.read().zip_code);
    }
}
