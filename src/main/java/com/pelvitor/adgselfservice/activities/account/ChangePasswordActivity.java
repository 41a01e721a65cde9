/*
 * Collects the current password and a new password typed twice, checks them locally, and only then
 * submits them to PasswordApi.Change through Repository.doNetworkWork. validate and changePassword
 * each read the three fields themselves. Both trim the text and map a null Editable to an empty
 * string, so they see the same values. A successful change opens ChangePasswordSuccessActivity
 * through the success callback. The cancel button and the system back gesture both go to the
 * profile screen, and requests are tagged with TAG so that onDestroy can cancel what is still
 * queued.
 */
package com.pelvitor.adgselfservice.activities.account;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.BaseActivity;
import com.pelvitor.adgselfservice.api.PasswordApi;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity extends BaseActivity {
    /**
     * Tag attached to every request sent from this screen; onDestroy passes the same value to
     * Repository.CancelQueue, so the two uses must stay identical.
     */
    private final String TAG = "CHANGE_PASSWORD";

    private TextInputEditText current_password_text;
    private TextInputEditText new_password_text;
    private TextInputEditText new_password_confirmation_text;

    private TextInputLayout current_password_layout;
    private TextInputLayout new_password_layout;
    private TextInputLayout new_password_confirmation_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        // Registered with this activity as lifecycle owner, so the callback below replaces the
        // default back behaviour while the screen is active.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // Passes this activity to Repository before any listener below can call into it.
        Repository.setActivity(this);

        MaterialButton cancelBtn = findViewById(R.id.cancelBtn);
        MaterialButton changeBtn = findViewById(R.id.changeBtn);
        current_password_layout = findViewById(R.id.current_password_layout);
        new_password_layout = findViewById(R.id.new_password_layout);
        new_password_confirmation_layout = findViewById(R.id.new_password_confirmation_layout);

        current_password_text = findViewById(R.id.current_password_text);
        new_password_text = findViewById(R.id.new_password_text);
        new_password_confirmation_text = findViewById(R.id.new_password_confirmation_text);


        changeBtn.setOnClickListener(x -> changePassword());
        cancelBtn.setOnClickListener(x -> DashboardRepository.goToProfile());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whatever is still queued under this screen's TAG once the activity is destroyed.
        Repository.CancelQueue(TAG);
    }

    /**
     * Enabled from construction (true), so every back press is routed to the profile screen.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            DashboardRepository.goToProfile();
        }
    };

    /**
     * Checks fields in a fixed order and stops at the first failure, so each tap shows at most one
     * new error, and fields that already passed have their error cleared. For example, a current
     * password of 'abc' and a new one of 'short' fail at the length check with 'Mínimo 8
     * caracteres', and the confirmation is not touched. Lengths are counted after trimming, so '
     * 1234567 ' counts as 7 characters.
     */
    private boolean validate(){
        String current_password = current_password_text.getText() != null ? current_password_text.getText().toString().trim() : "";
        String new_password = new_password_text.getText() != null ? new_password_text.getText().toString().trim() : "";
        String new_password_confirmation = new_password_confirmation_text.getText() != null ? new_password_confirmation_text.getText().toString().trim() : "";

        if(current_password.isEmpty()){
            current_password_layout.setError("Contraseña actual requerida");
            return false;
        }else
            current_password_layout.setError(null);

        if(new_password.isEmpty()){
            new_password_layout.setError("Nueva contraseña requerida");
            return false;
        } else if (new_password.length() < 8) {
            new_password_layout.setError("Mínimo 8 caracteres");
            return false;
        } else
            new_password_layout.setError(null);

        if(new_password_confirmation.isEmpty()){
            new_password_confirmation_layout.setError("Confirmación requerida");
            return false;
        } else if (new_password_confirmation.length() < 8) {
            new_password_confirmation_layout.setError("Mínimo 8 caracteres");
            return false;
        } else
            new_password_confirmation_layout.setError(null);

        // Reached only when both new values have at least 8 characters. A mismatch marks both
        // fields, and a match clears both and is the only path that returns true.
        if(!new_password.equals(new_password_confirmation)){
            new_password_layout.setError("Las contraseñas no coinciden");
            new_password_confirmation_layout.setError("Las contraseñas no coinciden");
            return false;
        } else {
            new_password_layout.setError(null);
            new_password_confirmation_layout.setError(null);
            return true;
        }
    }

    /**
     * Re-reads the fields rather than taking them from validate, with the same trim and null
     * handling, so the submitted values equal the ones just checked.
     */
    private void changePassword(){
        if(!validate())
            return;

        String current_password = current_password_text.getText() != null ? current_password_text.getText().toString().trim() : "";
        String new_password = new_password_text.getText() != null ? new_password_text.getText().toString().trim() : "";
        String new_password_confirmation = new_password_confirmation_text.getText() != null ? new_password_confirmation_text.getText().toString().trim() : "";

        // The fields are captured as effectively final locals. changeSuccessfully is passed as the
        // success callback, and a runnable setting RESULT_OK is passed as the second argument to
        // doNetworkWork.
        Repository.doNetworkWork(() -> PasswordApi.Change(current_password, new_password, new_password_confirmation, this::changeSuccessfully, TAG), () -> setResult(RESULT_OK));
    }

    private void changeSuccessfully(){
        Repository.openActivity(ChangePasswordSuccessActivity.class, true);
    }
}
