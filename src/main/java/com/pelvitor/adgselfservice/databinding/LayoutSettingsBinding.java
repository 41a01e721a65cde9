/*
 * Wraps the settings layout, a LinearLayout holding four material buttons, and exposes them as
 * typed fields. Unlike most layouts here, its root is a LinearLayout, which is why getRoot and the
 * cast in bind use that type. The inflate overloads inflate the resource and delegate to bind,
 * which resolves each button by id. The first missing id ends in a NullPointerException naming it.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addressesBtn;

  @NonNull
  public final MaterialButton darkModeBtn;

  @NonNull
  public final MaterialButton logoutBtn;

  @NonNull
  public final MaterialButton passwordBtn;

  private LayoutSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addressesBtn, @NonNull MaterialButton darkModeBtn,
      @NonNull MaterialButton logoutBtn, @NonNull MaterialButton passwordBtn) {
    this.rootView = rootView;
    this.addressesBtn = addressesBtn;
    this.darkModeBtn = darkModeBtn;
    this.logoutBtn = logoutBtn;
    this.passwordBtn = passwordBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the view a caller adds to a container or passes to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; layout params for the root are created only when it is later
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root; when attachToParent is true
    // the root is added below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.addressesBtn;
      // Buttons are checked in the order addressesBtn, darkModeBtn, logoutBtn, passwordBtn; that
      // order decides which id appears in the message when several are missing.
      MaterialButton addressesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addressesBtn == null) {
        break missingId;
      }

      id = R.id.darkModeBtn;
      MaterialButton darkModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (darkModeBtn == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.passwordBtn;
      MaterialButton passwordBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a RelativeLayout root, as in the
      // other layouts here, would throw ClassCastException.
      return new LayoutSettingsBinding((LinearLayout) rootView, addressesBtn, darkModeBtn,
          logoutBtn, passwordBtn);
    }
    // Reached only by a break, so id still holds the button lookup that failed; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
