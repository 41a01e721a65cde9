/*
 * Binds the views of the registration screen layout, whose root is a ScrollView, to typed fields.
 * inflate builds the tree from the layout and passes the root to bind. bind looks up each child by
 * ID in field order, throws on the first missing one, and otherwise hands all of them to the
 * private constructor. The fields pair a TextInputLayout with a TextInputEditText for each of the
 * email, password and password confirmation inputs, alongside an icon, a message text, a progress
 * indicator and the register button.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * In the Material library, hint and error display belong to a TextInputLayout wrapper, while the
   * entered text lives in the matching TextInputEditText field.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView messageTxt;

  @NonNull
  public final TextInputLayout passwordConfirmationLayout;

  @NonNull
  public final TextInputEditText passwordConfirmationText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialButton registerBtn;

  /**
   * Private; reached only from bind after every lookup has succeeded, so no field is null.
   */
  private ActivityRegisterBinding(@NonNull ScrollView rootView,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText emailText,
      @NonNull ImageView imageIcon, @NonNull TextView messageTxt,
      @NonNull TextInputLayout passwordConfirmationLayout,
      @NonNull TextInputEditText passwordConfirmationText,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText passwordText,
      @NonNull CircularProgressIndicator progressBar, @NonNull MaterialButton registerBtn) {
    this.rootView = rootView;
    this.emailLayout = emailLayout;
    this.emailText = emailText;
    this.imageIcon = imageIcon;
    this.messageTxt = messageTxt;
    this.passwordConfirmationLayout = passwordConfirmationLayout;
    this.passwordConfirmationText = passwordConfirmationText;
    this.passwordLayout = passwordLayout;
    this.passwordText = passwordText;
    this.progressBar = progressBar;
    this.registerBtn = registerBtn;
  }

  /**
   * Returns the ScrollView that bind received and cast, not any parent it was added to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; when attachToParent is
    // true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if a layout has the password field but not the register button, the nine earlier
   * lookups succeed, id ends as R.id.registerBtn, and the exception message carries that ID's
   * resource name.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      id = R.id.password_confirmation_layout;
      TextInputLayout passwordConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.password_confirmation_text;
      TextInputEditText passwordConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (passwordConfirmationText == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_text;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.registerBtn;
      MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; another root type throws a
      // ClassCastException here.
      return new ActivityRegisterBinding((ScrollView) rootView, emailLayout, emailText, imageIcon,
          messageTxt, passwordConfirmationLayout, passwordConfirmationText, passwordLayout,
          passwordText, progressBar, registerBtn);
    }
    // Reached only through a break, so id is the first missing ID; the NullPointerException that
    // follows stops the caller from getting a binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
