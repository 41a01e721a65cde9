/*
 * Binds the checkout's billing address card: a RelativeLayout root with a title row, a content
 * area, name, address and phone texts, a separator and two images. Both inflate methods end in
 * bind, which resolves twelve children by id in a fixed order and also exposes the root itself as
 * billingAddressLayout. The first absent id stops binding and is reported by resource name in a
 * NullPointerException, so a returned binding always has every field filled.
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

public final class LayoutCheckoutBillingAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * This is the same view as rootView, assigned from the root in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout billingAddressLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * The field is typed as a plain View, so any widget with this id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView shippingImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private LayoutCheckoutBillingAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout billingAddressLayout,
      @NonNull RelativeLayout contentLayout, @NonNull TextView nameText,
      @NonNull TextView phoneLabel, @NonNull RelativeLayout phoneLayout,
      @NonNull TextView phoneText, @NonNull View separator, @NonNull ImageView shippingImage,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.arrowImage = arrowImage;
    this.billingAddressLayout = billingAddressLayout;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.separator = separator;
    this.shippingImage = shippingImage;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_checkout_billing_address, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutBillingAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      // The root is cast here with no lookup and no change to id. A root that is not a
      // RelativeLayout throws ClassCastException at this point, midway through the lookups, so
      // absent views that come later are never reported.
      RelativeLayout billingAddressLayout = (RelativeLayout) rootView;

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shipping_image;
      ImageView shippingImage = ViewBindings.findChildViewById(rootView, id);
      if (shippingImage == null) {
        break missingId;
      }

      // titleLayout and contentLayout are separate descendants. The name content_layout also
      // appears in FragmentSearchBinding, but each lookup is scoped to its own root.
      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All twelve lookups have passed by this point. The root is cast again for the private
      // rootView field, which is the same object as billingAddressLayout.
      return new LayoutCheckoutBillingAddressBinding((RelativeLayout) rootView, addressLayout,
          addressText, arrowImage, billingAddressLayout, contentLayout, nameText, phoneLabel,
          phoneLayout, phoneText, separator, shippingImage, titleLayout, titleText);
    }
    // Example: with arrow_image present and content_layout missing, the root cast runs between
    // them, then content_layout's id is set and its lookup fails, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
