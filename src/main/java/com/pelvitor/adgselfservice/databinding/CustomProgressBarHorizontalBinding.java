/*
 * Wraps the horizontal progress layout: a progress bar with percent and value texts, a message
 * text, a details block, and a buttons block holding a cancel button. inflate reads
 * R.layout.custom_progress_bar_horizontal and passes the root to bind. bind finds eight children
 * in a fixed order and reuses the root as parentLayout. A returned binding has every field set;
 * otherwise bind throws a NullPointerException naming the first id it could not find.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;

public final class CustomProgressBarHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView messageTxt;

  /**
   * The root RelativeLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TextView progressPercentTxt;

  @NonNull
  public final TextView progressValueTxt;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private CustomProgressBarHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonsLayout, @NonNull MaterialButton cancelBtn,
      @NonNull LinearLayout detailsLayout, @NonNull TextView messageTxt,
      @NonNull RelativeLayout parentLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressLayout, @NonNull TextView progressPercentTxt,
      @NonNull TextView progressValueTxt) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelBtn = cancelBtn;
    this.detailsLayout = detailsLayout;
    this.messageTxt = messageTxt;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressPercentTxt = progressPercentTxt;
    this.progressValueTxt = progressValueTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the caller must add getRoot somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater apply its layout parameters, while false defers
    // attaching; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.custom_progress_bar_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarHorizontalBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters for reporting: with both buttons_layout and progressBar absent, the message
      // names buttons_layout, since the search stops at the first miss.
      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds messageTxt here and parentLayout
      // is never reported missing; a root of another type throws ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressPercentTxt;
      TextView progressPercentTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentTxt == null) {
        break missingId;
      }

      id = R.id.progressValueTxt;
      TextView progressValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (progressValueTxt == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and parentLayout refer to one
      // object.
      return new CustomProgressBarHorizontalBinding((RelativeLayout) rootView, buttonsLayout,
          cancelBtn, detailsLayout, messageTxt, parentLayout, progressBar, progressLayout,
          progressPercentTxt, progressValueTxt);
    }
    // getResourceName returns the full name, e.g. "com.pelvitor.adgselfservice:id/progressBar", which
    // is appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
