/*
 * Lets the user add or edit a delivery address by panning a map: the point under the map centre is
 * reverse-geocoded and saved together with the typed name, phone and address. onCreate wires the
 * views, asks for location permission and requests the map asynchronously. onMapReady styles the
 * map, moves to the last known location, installs the camera-idle geocoder and only then calls
 * Sync. In edit mode (positive user_address_id) Sync fetches the record through the API, and
 * SetUserAddress fills the form and recentres the map. SaveAddress saves only when validate
 * passes, which includes having a geocoded locationAddress, then inserts the record and returns to
 * the list.
 */
package com.pelvitor.adgselfservice.activities.addresses;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.api.UserAddressApi;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserAddressRepository;
import com.pelvitor.adgselfservice.utils.Connectivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.shashank.sony.fancytoastlib.FancyToast;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserAddressGeolocationActivity extends BaseActivity implements OnMapReadyCallback{
    /**
     * Tags every request this screen starts, so onDestroy can cancel the pending ones through
     * Repository.CancelQueue.
     */
    private final String TAG = "USER_ADDRESS_GEOLOCATION";
    /**
     * Stops Sync from starting a second fetch while one is running; in edit mode either API
     * callback clears it.
     */
    private boolean isLoading = false;
    private TextInputLayout
            name_input_layout,
            phone_input_layout,
            address_input_layout;
    private TextInputEditText
            name_text,
            phone_text,
            address_text,
            delivery_instructions_text;
    private MaterialCheckBox
            billing_address_checkbox,
            default_shipping_address_checkbox;
    private GoogleMap mMap;
    private TextView location_address_text;
    /**
     * Latest reverse-geocoded result for the map centre. It is null until the first geocode
     * succeeds and is reset to null when one fails. SaveAddress reads its coordinates, so validate
     * refuses to save while it is null.
     */
    private Address locationAddress;
    /**
     * 0 means a new address and a positive value means editing that record; the title, button text
     * and Sync all branch on this.
     */
    private int user_address_id;
    /**
     * Stays null until SetUserAddress finds a record, so SaveAddress either updates the loaded
     * object or creates a new one.
     */
    private UserAddress current_user_address;
    /**
     * Compared in onRequestPermissionsResult to recognise the answer to the location request.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;

    /**
     * Back press opens the address list through the same path as the toolbar arrow, instead of the
     * default finish.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            goToAddressList();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_address_geolocation);

        // Handle back button press
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // A missing extra yields 0, which selects add mode.
        user_address_id = getIntent().hasExtra("user_address_id") ? getIntent().getIntExtra("user_address_id", 0) : 0;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener((View view) -> goToAddressList());
        toolbar.setTitle(getString(user_address_id > 0 ? R.string.edit_address : R.string.add_address));

        name_input_layout = findViewById(R.id.name_input_layout);
        phone_input_layout = findViewById(R.id.phone_input_layout);
        address_input_layout = findViewById(R.id.address_input_layout);

        name_text = findViewById(R.id.name_text);
        phone_text = findViewById(R.id.phone_text);
        address_text = findViewById(R.id.address_text);
        delivery_instructions_text = findViewById(R.id.delivery_instructions_text);

        billing_address_checkbox = findViewById(R.id.billing_address_checkbox);
        default_shipping_address_checkbox = findViewById(R.id.default_shipping_address_checkbox);
        location_address_text = findViewById(R.id.location_address_text);

        MaterialButton saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener((View view) -> {
            SaveAddress();
        });

        saveBtn.setText(getString(user_address_id > 0 ? R.string.edit_address : R.string.add_address));

        // Permission is requested before the map exists; if it is granted later,
        // onRequestPermissionsResult turns on the my-location layer only once mMap is set.
        checkLocationPermission();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        if(mapFragment != null){
            // Loading starts from onMapReady, not here, because SetUserAddress moves mMap's camera
            // and needs the map to exist first.
            mapFragment.getMapAsync(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any request still queued under TAG so its callbacks do not touch this finished
        // screen.
        Repository.CancelQueue(TAG);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_address_geolocation, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The menu item and the save button run the same SaveAddress path.
        if (item.getItemId() == R.id.action_save) {
            SaveAddress();
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Edit mode fetches the record from the API first; add mode goes straight to SetUserAddress
     * with id 0.
     */
    private void Sync(){
        if (isLoading){
            return;
        }
        isLoading = true;
        if(user_address_id > 0) {
            GetFromApi(() -> {
                isLoading = false;
            }, () -> {
                isLoading = false;
            }, TAG);
        } else {
            SetUserAddress();
        }
    }
    private void goToAddressList() {
        Repository.openActivity(UserAddressListActivity.class, true);
    }
    /**
     * Runs the connectivity check on a new single-thread executor. When the network is available
     * it calls UserAddressApi.GetById, and afterSync runs OnSuccess and then SetUserAddress.
     * OnError is passed to both the connectivity check and the API call. shutdown() lets the one
     * submitted task finish and then ends the thread.
     */
    public void GetFromApi(Runnable OnSuccess, Runnable OnError, String TAG){
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable task = ()-> {
            Runnable afterSync = ()-> {
                // After Sync
                if (OnSuccess != null){
                    OnSuccess.run();
                }
                // Runs after OnSuccess, so isLoading is already cleared when the form is filled.
                SetUserAddress();
            };

            Connectivity.isNetworkAvailable(true, ()->{
                UserAddressApi.GetById(user_address_id, afterSync, OnError, TAG);
            }, OnError);

            handler.post(()-> {
            });
        };

        executor.execute(task);
        executor.shutdown();
    }
    private void SetUserAddress() {
        // When nothing is found for the id, the form and camera are left as they are.
        current_user_address = UserAddress.read(user_address_id);
        if (current_user_address == null){
            return;
        }
        // This can be reached from the executor's callbacks, so widget and map updates are posted
        // to the UI thread.
        runOnUiThread(() -> {
            name_text.setText(current_user_address.name);
            phone_text.setText(current_user_address.phone);
            address_text.setText(current_user_address.address);
            delivery_instructions_text.setText(current_user_address.delivery_instructions);
            // The flags are stored as ints; only 1 shows as checked and any other value shows as
            // unchecked.
            billing_address_checkbox.setChecked(current_user_address.billing_address == 1);
            default_shipping_address_checkbox.setChecked(current_user_address.default_shipping_address == 1);
            if (current_user_address != null){
                // Coordinates are stored as strings, so "19.4326" parses to 19.4326; a null or
                // non-numeric value makes parseDouble throw. Zoom 18 is street level. This camera
                // move also fires the camera-idle listener, which geocodes the saved point into
                // locationAddress.
                LatLng location = new LatLng(
                        Double.parseDouble(current_user_address.latitude),
                        Double.parseDouble(current_user_address.longitude)
                );
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
            }
        });
    }
    private void SaveAddress(){
        if (!validate()) {
            return;
        }
        // Editing reuses the loaded object, so the insert carries its existing id and other
        // fields.
        if (current_user_address == null){
            current_user_address = new UserAddress();
        }

        // A null Editable becomes "", and surrounding whitespace is trimmed before storing.
        current_user_address.name = name_text.getText() != null ? name_text.getText().toString().trim() : "";
        current_user_address.phone = phone_text.getText() != null ? phone_text.getText().toString().trim() : "";
        current_user_address.address = address_text.getText() != null ? address_text.getText().toString().trim() : "";
        current_user_address.delivery_instructions = delivery_instructions_text.getText() != null ? delivery_instructions_text.getText().toString().trim() : "";
        current_user_address.billing_address = billing_address_checkbox.isChecked() ? 1 : 0;
        current_user_address.default_shipping_address = default_shipping_address_checkbox.isChecked() ? 1 : 0;

        // geolocated = 1 is what the list's onEdit checks to reopen this map screen instead of the
        // manual form.
        current_user_address.geolocated = 1;
        // Safe to dereference only because validate returned false when locationAddress was null.
        // Values are stored as text, e.g. 19.4326 becomes "19.4326".
        current_user_address.latitude = String.valueOf(locationAddress.getLatitude());
        current_user_address.longitude = String.valueOf(locationAddress.getLongitude());
        current_user_address.zip_code = locationAddress.getPostalCode();
        current_user_address.location_address = locationAddress.getAddressLine(0);

        // Used for both new and edited records; the callback hides the shared progress dialog and
        // then returns to the list.
        UserAddressRepository.Insert(current_user_address, () -> {
            Repository.hideProgressDialog();
            goToAddressList();
        }, TAG);
    }
    /**
     * Every check runs instead of stopping at the first failure, so all empty fields show errors
     * at once and filled ones have old errors cleared. Delivery instructions are optional.
     */
    private boolean validate() {
        String name = name_text.getText() != null ? name_text.getText().toString().trim() : "";
        String phone = phone_text.getText() != null ? phone_text.getText().toString().trim() : "";
        String address = address_text.getText() != null ? address_text.getText().toString().trim() : "";

        boolean valid = true;
        if (name.isEmpty()) {
            name_input_layout.setError("Por favor ingresa un nombre.");
            valid = false;
        } else {
            name_input_layout.setError(null);
        }
        if (phone.isEmpty()) {
            phone_input_layout.setError("Por favor ingresa un número de teléfono para que podamos llamar si hay algún problema con la entrega.");
            valid = false;
        } else {
            phone_input_layout.setError(null);
        }
        if (address.isEmpty()) {
            address_input_layout.setError("Por favor ingresa una dirección.");
            valid = false;
        } else {
            address_input_layout.setError(null);
        }
        // The missing location has no input field, so it is reported with a toast.
        if (locationAddress == null) {
            FancyToast.makeText(getApplicationContext(), "No se pudo obtener la ubicación", FancyToast.LENGTH_SHORT, FancyToast.WARNING, false).show();
            valid = false;
        }

        return valid;
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Masking uiMode keeps only the night bits; UI_MODE_NIGHT_YES picks the dark style, and NO
        // or UNDEFINED fall back to the standard style.
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style_aubergine));
        } else {
            mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this,R.raw.map_style_standard));
        }
        mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setZoomGesturesEnabled(true);
        mMap.getUiSettings().setCompassEnabled(true);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Turns on the blue-dot layer only if both fine and coarse permission are already granted.
        enableMyLocation();

        // If the last location is null, the camera stays at the map's default position until
        // something else moves it.
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(getApplicationContext());
        // Move the camera to the last known location
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(location -> {
                    // Got last known location. In some rare situations this can be null.
                    if (location != null) {
                        LatLng lastKnown = new LatLng(location.getLatitude(), location.getLongitude());
                        this.mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastKnown, 18));
                    }
                });

        // Fires each time the camera settles, after user pans and programmatic moves alike, and
        // geocodes the centre target synchronously on this thread. Only the first of at most one
        // result is kept.
        mMap.setOnCameraIdleListener(() -> {
            LatLng latLng = mMap.getCameraPosition().target;
            try {
                // Any failure is caught below: an empty result list, a null address line, or an
                // I/O error. In that case locationAddress is cleared back to null.
                Geocoder geocoder = new Geocoder(getApplicationContext());
                // When no geocoder backend is present, locationAddress keeps its previous value.
                if (geocoder.isPresent()) {
                    List<Address> addressList = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
                    locationAddress = addressList.get(0);
                    StringBuilder str = new StringBuilder();
                    str.append("Name: ").append(locationAddress.getLocality()).append("\n");
                    str.append("Sub-Admin Area: ").append(locationAddress.getSubAdminArea()).append("\n");
                    str.append("Admin Area: ").append(locationAddress.getAdminArea()).append("\n");
                    str.append("Country: ").append(locationAddress.getCountryName()).append("\n");
                    str.append("Country Code: ").append(locationAddress.getCountryCode()).append("\n");
                    str.append("Postal Code: ").append(locationAddress.getPostalCode()).append("\n");
                    str.append("Feature: ").append(locationAddress.getFeatureName()).append("\n");
                    str.append("Premises: ").append(locationAddress.getPremises()).append("\n");
                    str.append("Sub-Locality: ").append(locationAddress.getSubLocality()).append("\n");
                    str.append("Sub-Thoroughfare: ").append(locationAddress.getSubThoroughfare()).append("\n");
                    str.append("Thoroughfare: ").append(locationAddress.getThoroughfare()).append("\n");
                    str.append("Address Line: ").append(locationAddress.getAddressLine(0)).append("\n");
                    location_address_text.setText(locationAddress.getAddressLine(0).trim());
                }
            } catch (Exception e) {
                locationAddress = null;
                e.printStackTrace(); // getFromLocation() may sometimes fail
            }
        });

        // Called last so that mMap exists before SetUserAddress moves its camera.
        Sync();
    }
    // Location
    public void checkLocationPermission() {
        // Fine and coarse location are requested together; both branches make the same request.
        // Code 99 identifies the response.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            // Asking user if explanation is needed
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result with code 99 rechecks through enableMyLocation, which reads the current
        // permission state, not grantResults; the mMap check avoids acting before the map is
        // ready.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION && mMap != null) {
            enableMyLocation();
        }
    }

    /**
     * Needs both fine and coarse permission; otherwise the my-location layer stays off.
     */
    private void enableMyLocation() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }
}
