/*
 * Holds typed references for the default shipping address card: the card, an image and a text
 * view. Each inflate overload inflates the layout and sends its root to bind. bind treats that
 * root as the card and finds the image and text by id among its descendants. The binding is built
 * only when both lookups succeed, and shippingAddressLayout is the same object that getRoot
 * returns.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutDefaultShippingAddressBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; it is the very view stored in shippingAddressLayout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView shippingAddressLayout;

  @NonNull
  public final ImageView shippingImage;

  @NonNull
  public final TextView shippingText;

  private LayoutDefaultShippingAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView shippingAddressLayout, @NonNull ImageView shippingImage,
      @NonNull TextView shippingText) {
    this.rootView = rootView;
    this.shippingAddressLayout = shippingAddressLayout;
    this.shippingImage = shippingImage;
    this.shippingText = shippingText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_default_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is the card; the cast throws ClassCastException if
      // the layout's root is not a MaterialCardView.
      MaterialCardView shippingAddressLayout = (MaterialCardView) rootView;

      id = R.id.shipping_image;
      ImageView shippingImage = ViewBindings.findChildViewById(rootView, id);
      if (shippingImage == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      // Both shipping_image and shipping_text were found in that order; a failure of either jumps
      // past this return with id naming the one that failed.
      return new LayoutDefaultShippingAddressBinding((MaterialCardView) rootView,
          shippingAddressLayout, shippingImage, shippingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
