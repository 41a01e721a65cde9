package com.pelvitor.adgselfservice.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import com.pelvitor.adgselfservice.databinding.CustomProgressBarSpinnerBinding;
import com.pelvitor.adgselfservice.repositories.Repository;

/**
 * Progress dialog with a spinner, a title and a message, shown on the current activity.
 */
public class CustomProgressBarSpinner extends Repository {
    /// Dialog reference; shared, since each screen makes its own instance of this class.
    static Dialog dialog;

    /**
     * cancelable lets back or a tap outside close it; showCancelButton shows the cancel button,
     * which closes it too. Any dialog already showing is replaced.
     */
    public void show(String title, String message, boolean cancelable, boolean showCancelButton) {
        CustomProgressBarSpinnerBinding binding = CustomProgressBarSpinnerBinding.inflate(getActivity().getLayoutInflater());
        binding.titleText.setText(title);
        binding.messageTxt.setText(message);
        binding.buttonsLayout.setVisibility(showCancelButton ? View.VISIBLE : View.GONE);
        binding.cancelBtn.setOnClickListener(view -> dismiss());
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        builder.setCancelable(cancelable);
        dismiss();
        dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
