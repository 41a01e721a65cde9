/*
 * Binds the order-status layout's views to typed fields. Either inflate method builds the view
 * tree from R.layout.layout_order_status and passes it to bind. bind looks up each required child
 * by ID and builds the binding, or throws NullPointerException naming the first ID it could not
 * find. The root RelativeLayout also serves as statusLayout, so getRoot() and statusLayout return
 * the same view. Callers that already hold an inflated view can call bind directly.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutOrderStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final MaterialCardView statusMaterialCardView;

  @NonNull
  public final TextView statusText;

  private LayoutOrderStatusBinding(@NonNull RelativeLayout rootView, @NonNull ImageView statusImage,
      @NonNull RelativeLayout statusLayout, @NonNull MaterialCardView statusMaterialCardView,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusImage = statusImage;
    this.statusLayout = statusLayout;
    this.statusMaterialCardView = statusMaterialCardView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters without
    // attaching the view yet. Attaching happens just below and only when asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderStatusBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // statusLayout is the root itself, cast rather than looked up. A root that is not a
      // RelativeLayout throws ClassCastException here, but only after status_image was found.
      RelativeLayout statusLayout = (RelativeLayout) rootView;

      id = R.id.status_materialCardView;
      MaterialCardView statusMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (statusMaterialCardView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so when several children are missing the error names the
      // first one: status_image, then status_materialCardView, then status_text.
      return new LayoutOrderStatusBinding((RelativeLayout) rootView, statusImage, statusLayout,
          statusMaterialCardView, statusText);
    }
    // getResourceName gives the full name, e.g. "com.pelvitor.adgselfservice:id/status_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
