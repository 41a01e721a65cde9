/*
 * Wraps the connectivity snackbar layout: a close button, a divider, an image, and title and
 * message texts, all inside a RelativeLayout root that is also exposed as parentLayout. inflate
 * reads R.layout.connectivity_snackbar_view and passes the root to bind. bind checks five children
 * in order and either returns a full binding or throws a NullPointerException for the first id not
 * found.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class ConnectivitySnackbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageText;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleText;

  private ConnectivitySnackbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull View divider, @NonNull ImageView imageView,
      @NonNull TextView messageText, @NonNull RelativeLayout parentLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.imageView = imageView;
    this.messageText = messageText;
    this.parentLayout = parentLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectivitySnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and the caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectivitySnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.connectivity_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectivitySnackbarViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // closeBtn is checked first, so if every child is missing the message names closeBtn.
      id = R.id.closeBtn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // No lookup and no change to id: the root stands in for parentLayout, so it is never
      // reported missing, though a root that is not a RelativeLayout throws ClassCastException
      // here.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is cast again, so rootView and
      // parentLayout hold the same object.
      return new ConnectivitySnackbarViewBinding((RelativeLayout) rootView, closeBtn, divider,
          imageView, messageText, parentLayout, titleText);
    }
    // getResourceName returns the full name, e.g. "com.pelvitor.adgselfservice:id/closeBtn", which is
    // appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
