/*
 * Form for adding a user address or editing one, chosen by a positive user_address_id extra. The
 * first resume runs Sync: in edit mode the address is fetched by id before SetUserAddress,
 * otherwise SetUserAddress runs at once; it fills the fields from local storage and then fetches
 * countries. The location pickers form a chain: SetCountries fills the country spinner, and each
 * selection loads the next level through GetCountryFromApi, SetStates, SetCities and SetSectors.
 * Saving, from the button or the toolbar menu, validates, copies the form into
 * current_user_address and inserts it through UserAddressRepository before returning to the
 * address list.
 */
package com.pelvitor.adgselfservice.activities.addresses;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.adapters.CityAdapter;
import com.pelvitor.adgselfservice.adapters.CountryAdapter;
import com.pelvitor.adgselfservice.adapters.SectorAdapter;
import com.pelvitor.adgselfservice.adapters.StateAdapter;
import com.pelvitor.adgselfservice.api.CountryApi;
import com.pelvitor.adgselfservice.api.UserAddressApi;
import com.pelvitor.adgselfservice.models.City;
import com.pelvitor.adgselfservice.models.Country;
import com.pelvitor.adgselfservice.models.Sector;
import com.pelvitor.adgselfservice.models.State;
import com.pelvitor.adgselfservice.models.UserAddress;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserAddressRepository;
import com.pelvitor.adgselfservice.utils.Connectivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UserAddressActivity extends BaseActivity {

    private final String TAG = "USER_ADDRESS";

    /**
     * Zero means a new address; any positive value switches the title, the button text and Sync to
     * edit mode.
     */
    private int user_address_id;
    private boolean isLoading = false;
    /**
     * An instance field, so a recreated activity starts with false and syncs again.
     */
    private boolean hasSynced = false;
    /**
     * Loaded in SetUserAddress and reused by SaveAddress, so an edit updates the same object and
     * the spinner setup restores its saved ids. It stays null until a stored record is found or a
     * save begins.
     */
    private UserAddress current_user_address;

    private TextInputLayout name_input_layout;
    private TextInputLayout phone_input_layout;
    private TextInputLayout address_input_layout;
    private TextInputLayout zip_code_input_layout;

    private TextInputEditText name_text;
    private TextInputEditText phone_text;
    private TextInputEditText address_text;
    private TextInputEditText zip_code_text;
    private TextInputEditText delivery_instructions_text;

    private Spinner country_spinner;
    private Spinner state_spinner;
    private Spinner city_spinner;
    private Spinner sector_spinner;

    private MaterialCheckBox billing_address_checkbox;
    private MaterialCheckBox default_shipping_address_checkbox;

    /**
     * Back presses go to the address list through the same path as the toolbar arrow.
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
        setContentView(R.layout.activity_user_address);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // A missing extra and an explicit 0 both give 0, which means add mode.
        user_address_id = getIntent().hasExtra("user_address_id")
                ? getIntent().getIntExtra("user_address_id", 0) : 0;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> goToAddressList());
        toolbar.setTitle(getString(user_address_id > 0 ? R.string.edit_address : R.string.add_address));

        name_input_layout = findViewById(R.id.name_input_layout);
        phone_input_layout = findViewById(R.id.phone_input_layout);
        address_input_layout = findViewById(R.id.address_input_layout);
        zip_code_input_layout = findViewById(R.id.zip_code_input_layout);

        name_text = findViewById(R.id.name_text);
        phone_text = findViewById(R.id.phone_text);
        address_text = findViewById(R.id.address_text);
        zip_code_text = findViewById(R.id.zip_code_text);
        delivery_instructions_text = findViewById(R.id.delivery_instructions_text);

        country_spinner = findViewById(R.id.country_spinner);
        state_spinner = findViewById(R.id.state_spinner);
        city_spinner = findViewById(R.id.city_spinner);
        sector_spinner = findViewById(R.id.sector_spinner);

        billing_address_checkbox = findViewById(R.id.billing_address_checkbox);
        default_shipping_address_checkbox = findViewById(R.id.default_shipping_address_checkbox);

        MaterialButton saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setOnClickListener(v -> SaveAddress());
        saveBtn.setText(getString(user_address_id > 0 ? R.string.edit_address : R.string.add_address));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!hasSynced) {
            hasSynced = true;
            Sync();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still queued under TAG, the tag passed to every API call this screen
        // makes.
        Repository.CancelQueue(TAG);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_user_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            SaveAddress();
        }
        // The save item is handled here but still passed to super, whose return value is what the
        // menu system receives.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the first resume only, so input entered before leaving the screen is kept. isLoading
     * keeps overlapping loads from starting. Each
     * path clears it on success or error.
     */
    private void Sync() {
        if (isLoading) {
            return;
        }
        isLoading = true;

        // Edit mode needs a copy from the API first, and its success callback then runs
        // SetUserAddress. The flag is cleared by the callbacks given here, and again after
        // countries load.
        if (user_address_id > 0) {
            GetFromApi(() -> isLoading = false, () -> isLoading = false, TAG);
        } else {
            SetUserAddress();
        }
    }

    private void goToAddressList() {
        Repository.openActivity(UserAddressListActivity.class, true);
    }

    /**
     * Runs the network check and the country request on a fresh single-thread executor. onSuccess
     * goes to CountryApi.GetAll, and onError is handed to Connectivity.isNetworkAvailable as its
     * last callback; the thread onSuccess runs on is set by those helpers.
     */
    public void GetCountriesFromApi(Runnable onSuccess, Runnable onError, String tag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Connectivity.isNetworkAvailable(
                true,
                () -> CountryApi.GetAll(onSuccess, tag),
                onError
            );
            handler.post(() -> {});
        });
        executor.shutdown();
    }

    public void GetFromApi(Runnable onSuccess, Runnable onError, String tag) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            // Wraps the caller's onSuccess so the form is filled after the fetch even when
            // onSuccess is null. The same onError goes to both the network check and the request.
            Runnable onSuccessRun = () -> {
                if (onSuccess != null) {
                    onSuccess.run();
                }
                SetUserAddress();
            };

            Connectivity.isNetworkAvailable(
                true,
                () -> UserAddressApi.GetById(user_address_id, onSuccessRun, onError, tag),
                onError
            );
            handler.post(() -> {});
        });
        executor.shutdown();
    }

    /**
     * Reads the address with the current id from local storage; a null result leaves the fields
     * empty. Field updates go through runOnUiThread because this method is also reached from
     * GetFromApi's callback, whose thread is not fixed here. Only a stored 1 counts as checked for
     * either checkbox.
     */
    private void SetUserAddress() {
        current_user_address = UserAddress.read(user_address_id);
        if (current_user_address != null) {
            runOnUiThread(() -> {
                name_text.setText(current_user_address.name);
                phone_text.setText(current_user_address.phone);
                address_text.setText(current_user_address.address);
                zip_code_text.setText(current_user_address.zip_code);
                delivery_instructions_text.setText(current_user_address.delivery_instructions);
                billing_address_checkbox.setChecked(current_user_address.billing_address == 1);
                default_shipping_address_checkbox.setChecked(current_user_address.default_shipping_address == 1);
            });
        }

        // The country list is loaded whether or not an address was found, so new addresses also
        // get the pickers.
        GetCountriesFromApi(() -> {
            SetCountries();
            isLoading = false;
        }, () -> isLoading = false, TAG);
    }

    /**
     * Save does nothing while any required field is empty; validate marks each one.
     */
    private void SaveAddress() {
        if (!validate()) {
            return;
        }

        // Add mode, or an edit whose record was never read, starts from a blank object.
        if (current_user_address == null) {
            current_user_address = new UserAddress();
        }

        current_user_address.name = name_text.getText() != null ? name_text.getText().toString().trim() : "";
        current_user_address.phone = phone_text.getText() != null ? phone_text.getText().toString().trim() : "";
        current_user_address.address = address_text.getText() != null ? address_text.getText().toString().trim() : "";
        // A spinner with no adapter or no selection reports position -1, so its id falls back to
        // 0. For example, saving before states load gives state_id 0 alongside the chosen
        // country_id.
        current_user_address.country_id = country_spinner.getSelectedItemPosition() >= 0
                ? ((Country) country_spinner.getSelectedItem()).country_id : 0;
        current_user_address.state_id = state_spinner.getSelectedItemPosition() >= 0
                ? ((State) state_spinner.getSelectedItem()).province_id : 0;
        current_user_address.city_id = city_spinner.getSelectedItemPosition() >= 0
                ? ((City) city_spinner.getSelectedItem()).city_id : 0;
        current_user_address.sector_id = sector_spinner.getSelectedItemPosition() >= 0
                ? ((Sector) sector_spinner.getSelectedItem()).sector_id : 0;
        current_user_address.zip_code = zip_code_text.getText() != null ? zip_code_text.getText().toString().trim() : "";
        current_user_address.delivery_instructions = delivery_instructions_text.getText() != null
                ? delivery_instructions_text.getText().toString().trim() : "";
        // Stored as 1 or 0, the same encoding SetUserAddress reads back.
        current_user_address.billing_address = billing_address_checkbox.isChecked() ? 1 : 0;
        current_user_address.default_shipping_address = default_shipping_address_checkbox.isChecked() ? 1 : 0;

        // The list opens only from this callback, after the progress dialog is hidden.
        UserAddressRepository.Insert(current_user_address, () -> {
            Repository.hideProgressDialog();
            goToAddressList();
        }, TAG);
    }

    /**
     * Every field is checked without stopping at the first error, so all messages show together.
     * Delivery instructions and the spinners are not required.
     */
    private boolean validate() {
        String name = name_text.getText() != null ? name_text.getText().toString().trim() : "";
        String phone = phone_text.getText() != null ? phone_text.getText().toString().trim() : "";
        String address = address_text.getText() != null ? address_text.getText().toString().trim() : "";
        String zip_code = zip_code_text.getText() != null ? zip_code_text.getText().toString().trim() : "";

        boolean rtn = true;

        if (name.isEmpty()) {
            name_input_layout.setError("Por favor ingresa un nombre.");
            rtn = false;
        } else {
            name_input_layout.setError(null);
        }

        if (phone.isEmpty()) {
            phone_input_layout.setError("Por favor ingresa un n\u00famero de tel\u00e9fono para que podamos llamar si hay alg\u00fan problema con la entrega.");
            rtn = false;
        } else {
            phone_input_layout.setError(null);
        }

        if (address.isEmpty()) {
            address_input_layout.setError("Por favor ingresa una direcci\u00f3n.");
            rtn = false;
        } else {
            address_input_layout.setError(null);
        }

        if (zip_code.isEmpty()) {
            zip_code_input_layout.setError("Por favor ingresa un c\u00f3digo postal.");
            rtn = false;
        } else {
            zip_code_input_layout.setError(null);
        }

        return rtn;
    }

    /**
     * Replaces the country adapter and clears the three lower spinners, so no state, city or
     * sector from an earlier list stays selectable; they refill as selections cascade down.
     */
    private void SetCountries() {
        ArrayList<Country> countries = Country.readAll();
        CountryAdapter adapter = new CountryAdapter(this, countries);
        country_spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        state_spinner.setAdapter(null);
        city_spinner.setAdapter(null);
        sector_spinner.setAdapter(null);

        // Restores the saved country by asking the adapter for the position of its id; the lower
        // levels do the same with their own ids.
        if (current_user_address != null && current_user_address.country_id > 0) {
            country_spinner.setSelection(adapter.getPosition(current_user_address.country_id));
        }

        // Each country selection, including the initial one once the list is shown, fetches that
        // country's data and then fills the states.
        country_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Country country = (Country) parent.getItemAtPosition(position);
                if (country != null) {
                    GetCountryFromApi(country.country_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fetches one country by id off the main thread; on success SetStates reads the states now
     * stored for it. Errors only clear isLoading, so the state spinner stays empty.
     */
    public void GetCountryFromApi(int country_id) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            Runnable onError = () -> isLoading = false;
            Runnable onSuccess = () -> SetStates(country_id);
            Connectivity.isNetworkAvailable(
                true,
                () -> CountryApi.GetById(country_id, onSuccess, onError, TAG),
                onError
            );
            handler.post(() -> {});
        });
        executor.shutdown();
    }

    /**
     * Fills the states for the given country and empties city and sector. Choosing a state loads
     * its cities from local storage, with no network call.
     */
    private void SetStates(int country_id) {
        ArrayList<State> states = State.readAll(country_id);
        StateAdapter adapter = new StateAdapter(this, states);
        state_spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        city_spinner.setAdapter(null);
        sector_spinner.setAdapter(null);

        if (current_user_address != null && current_user_address.state_id > 0) {
            state_spinner.setSelection(adapter.getPosition(current_user_address.state_id));
        }

        state_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                State state = (State) parent.getItemAtPosition(position);
                if (state != null) {
                    SetCities(state.province_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Same pattern one level down: cities for a province, the sector spinner cleared, and a city
     * choice fills the sectors.
     */
    private void SetCities(int province_id) {
        ArrayList<City> cities = City.readAll(province_id);
        CityAdapter adapter = new CityAdapter(this, cities);
        city_spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        sector_spinner.setAdapter(null);

        if (current_user_address != null && current_user_address.city_id > 0) {
            city_spinner.setSelection(adapter.getPosition(current_user_address.city_id));
        }

        city_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                if (city != null) {
                    SetSectors(city.city_id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Last level of the chain: the sector list is filled and the saved sector restored.
     * SaveAddress reads the choice straight from the spinner.
     */
    private void SetSectors(int city_id) {
        ArrayList<Sector> sectors = Sector.readAll(city_id);
        SectorAdapter adapter = new SectorAdapter(this, sectors);
        sector_spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        if (current_user_address != null && current_user_address.sector_id > 0) {
            sector_spinner.setSelection(adapter.getPosition(current_user_address.sector_id));
        }

        sector_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Sector sector = (Sector) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

}
