/*
 * Binds the confirmation-code layout. It holds a LinePinField for entering the code, validate and
 * resend buttons, an error text, an icon, and title and message texts. inflate creates
 * activity_confirmation_code and passes its root to bind, which requires all seven children and a
 * ScrollView root. The first child not found stops binding and raises a NullPointerException
 * naming its id.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;
import com.poovam.pinedittextfield.LinePinField;

public final class ActivityConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imgIcon;

  /**
   * A pin entry widget from the com.poovam.pinedittextfield library; bind finds it by id the same
   * way as the platform views.
   */
  @NonNull
  public final LinePinField lineField;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final MaterialButton resendBtn;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final MaterialButton validateBtn;

  /**
   * Reachable only through bind, after every view has been found.
   */
  private ActivityConfirmationCodeBinding(@NonNull ScrollView rootView,
      @NonNull TextView errorText, @NonNull ImageView imgIcon, @NonNull LinePinField lineField,
      @NonNull TextView messageTxt, @NonNull MaterialButton resendBtn, @NonNull TextView titleTxt,
      @NonNull MaterialButton validateBtn) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.imgIcon = imgIcon;
    this.lineField = lineField;
    this.messageTxt = messageTxt;
    this.resendBtn = resendBtn;
    this.titleTxt = titleTxt;
    this.validateBtn = validateBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView when requested, so the binding's root is
    // always the inflated view. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The id is recorded before each lookup. For instance, if lineField is absent, the block is
      // left with id equal to R.id.lineField, and errorText and imgIcon, already found, are
      // discarded.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lineField;
      LinePinField lineField = ViewBindings.findChildViewById(rootView, id);
      if (lineField == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.resendBtn;
      MaterialButton resendBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendBtn == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.validateBtn;
      MaterialButton validateBtn = ViewBindings.findChildViewById(rootView, id);
      if (validateBtn == null) {
        break missingId;
      }

      return new ActivityConfirmationCodeBinding((ScrollView) rootView, errorText, imgIcon,
          lineField, messageTxt, resendBtn, titleTxt, validateBtn);
    }
    // Turns the numeric id into its resource name for the message, such as one ending in
    // ":id/lineField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
