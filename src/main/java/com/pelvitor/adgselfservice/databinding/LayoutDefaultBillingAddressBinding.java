/*
 * Holds typed references for the default billing address card: the card, an image and a text view.
 * Each inflate overload creates the layout and passes its root to bind. bind requires that root to
 * be a MaterialCardView and finds the image and text by id. The public card field and the private
 * root hold the same object, so either can be used to act on the whole card.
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

public final class LayoutDefaultBillingAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same instance in billingAddressLayout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView billingAddressLayout;

  @NonNull
  public final ImageView billingImage;

  @NonNull
  public final TextView billingText;

  private LayoutDefaultBillingAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView billingAddressLayout, @NonNull ImageView billingImage,
      @NonNull TextView billingText) {
    this.rootView = rootView;
    this.billingAddressLayout = billingAddressLayout;
    this.billingImage = billingImage;
    this.billingText = billingText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.layout_default_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultBillingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is the root itself, not looked up by id, so it has no missing-id check; a root of
      // another type throws ClassCastException here, before any lookup.
      MaterialCardView billingAddressLayout = (MaterialCardView) rootView;

      // If billing_image is absent, the break skips the billing_text lookup and the error names
      // billing_image.
      id = R.id.billing_image;
      ImageView billingImage = ViewBindings.findChildViewById(rootView, id);
      if (billingImage == null) {
        break missingId;
      }

      id = R.id.billing_text;
      TextView billingText = ViewBindings.findChildViewById(rootView, id);
      if (billingText == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, since the same view already passed the cast to
      // MaterialCardView above.
      return new LayoutDefaultBillingAddressBinding((MaterialCardView) rootView,
          billingAddressLayout, billingImage, billingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
