/*
 * Offers account actions from a bottom sheet. They are toggling night mode, opening the
 * change-password or saved-addresses screens through Repository.openActivity, and logging out
 * through UserRepository with the caller's tag. Every action except logout dismisses the sheet
 * before handing off.
 */
package com.pelvitor.adgselfservice.bottom_sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.activities.account.ChangePasswordActivity;
import com.pelvitor.adgselfservice.activities.addresses.UserAddressListActivity;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class BottomSheetSettings extends BottomSheetDialogFragment {

    /**
     * A caller-supplied label forwarded only to UserRepository.logout. It is set through
     * newInstance, so it is null on an instance not made by that factory.
     */
    private String TAG;

    public static BottomSheetSettings newInstance(String TAG) {
        BottomSheetSettings settings = new BottomSheetSettings();

        // Assign reference to.
        settings.TAG = TAG;

        return settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_settings, container, false);

        // UI.
        MaterialButton btnDarkMode = view.findViewById(R.id.darkModeBtn);
        MaterialButton btnPassword = view.findViewById(R.id.passwordBtn);
        MaterialButton btnLogout = view.findViewById(R.id.logoutBtn);
        MaterialButton btnAddresses = view.findViewById(R.id.addressesBtn);
        // Listeners.
        btnDarkMode.setOnClickListener(c -> darkMode());
        btnPassword.setOnClickListener(c -> changePassword());
        btnLogout.setOnClickListener(c -> logout());
        btnAddresses.setOnClickListener(c -> goToUserAddresses());

        return view;
    }

    /**
     * Night mode.
     */
    private void darkMode() {
        // Dismissed before the mode switch, matching the other navigation actions in this sheet.
        dismiss();

        Repository.switchNightMode();
    }

    /**
     * Change password.
     */
    private void changePassword() {
        dismiss();

        // Both screens opened from this sheet pass true as the second argument; its effect is
        // decided inside Repository.openActivity.
        Repository.openActivity(ChangePasswordActivity.class, true);
    }

    /**
     * Logout.
     */
    private void logout() {
        // This action does not dismiss the sheet; it only calls UserRepository.logout with the
        // stored tag.
        UserRepository.logout(TAG);
    }

    /**
     * Go to user addresses.
     */
    private void goToUserAddresses() {
        dismiss();

        Repository.openActivity(UserAddressListActivity.class, true);
    }

}
