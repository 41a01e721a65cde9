/*
 * Binds the change-password layout to typed fields. inflate builds the view tree from
 * activity_change_password, and bind finds each of the twelve required child views by id and hands
 * them to the private constructor. The root must be a ScrollView. If any child is absent, bind
 * throws a NullPointerException naming the missing id instead of returning a partial binding.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts it to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton changeBtn;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText currentPasswordText;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextInputLayout newPasswordConfirmationLayout;

  @NonNull
  public final TextInputEditText newPasswordConfirmationText;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordText;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final TextView titleTxt;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ActivityChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton cancelBtn, @NonNull MaterialButton changeBtn,
      @NonNull TextInputLayout currentPasswordLayout,
      @NonNull TextInputEditText currentPasswordText, @NonNull ImageView imgIcon,
      @NonNull TextView messageTxt, @NonNull TextInputLayout newPasswordConfirmationLayout,
      @NonNull TextInputEditText newPasswordConfirmationText,
      @NonNull TextInputLayout newPasswordLayout, @NonNull TextInputEditText newPasswordText,
      @NonNull CircularProgressIndicator progressBar, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.changeBtn = changeBtn;
    this.currentPasswordLayout = currentPasswordLayout;
    this.currentPasswordText = currentPasswordText;
    this.imgIcon = imgIcon;
    this.messageTxt = messageTxt;
    this.newPasswordConfirmationLayout = newPasswordConfirmationLayout;
    this.newPasswordConfirmationText = newPasswordConfirmationText;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordText = newPasswordText;
    this.progressBar = progressBar;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so root layout attributes that need a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned root is the inflated view itself, then attaches
    // it by hand. When attachToParent is true, parent must not be null, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming the first view that was
      // not found. For example, if only changeBtn is absent, id is R.id.changeBtn when control
      // leaves the block, and cancelBtn, though found, is discarded.
      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      MaterialButton changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.current_password_layout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.current_password_text;
      TextInputEditText currentPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordText == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.new_password_confirmation_layout;
      TextInputLayout newPasswordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.new_password_confirmation_text;
      TextInputEditText newPasswordConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmationText == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password_text;
      TextInputEditText newPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityChangePasswordBinding((ScrollView) rootView, cancelBtn, changeBtn,
          currentPasswordLayout, currentPasswordText, imgIcon, messageTxt,
          newPasswordConfirmationLayout, newPasswordConfirmationText, newPasswordLayout,
          newPasswordText, progressBar, titleTxt);
    }
    // getResourceName gives the full "package:type/entry" name, so for the example above the
    // message ends in ":id/changeBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
