/*
 * Holds typed references to the views of an address card row: name, phone and address text with
 * their icons, a divider, and two nested bindings for the default billing and shipping markers.
 * Rows come from the inflate methods or from bind on an existing root. bind checks every required
 * child in a fixed order and stops at the first absent one with a NullPointerException naming its
 * resource; otherwise it builds one immutable holder. The two nested bindings are built by their
 * own bind methods from child views found under this root, so their fields are reached through
 * billingAddressLayout and shippingAddressLayout.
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

/**
 * Every field is final and assigned only in the private constructor, which bind alone calls.
 */
public final class ListItemUserAddressBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  /**
   * This is a binding object rather than a view: it wraps the billing_address_layout child and
   * exposes that included layout's own views.
   */
  @NonNull
  public final LayoutDefaultBillingAddressBinding billingAddressLayout;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView houseImage;

  @NonNull
  public final ImageView locationImage;

  /**
   * The same object as rootView, obtained by a second cast in bind.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * Wraps the shipping_address_layout child the same way billingAddressLayout wraps its child.
   */
  @NonNull
  public final LayoutDefaultShippingAddressBinding shippingAddressLayout;

  private ListItemUserAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull LayoutDefaultBillingAddressBinding billingAddressLayout,
      @NonNull RelativeLayout defaultLayout, @NonNull View divider, @NonNull ImageView houseImage,
      @NonNull ImageView locationImage, @NonNull MaterialCardView materialCardView,
      @NonNull RelativeLayout nameLayout, @NonNull TextView nameText,
      @NonNull ImageView phoneImage, @NonNull RelativeLayout phoneLayout,
      @NonNull TextView phoneText,
      @NonNull LayoutDefaultShippingAddressBinding shippingAddressLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.billingAddressLayout = billingAddressLayout;
    this.defaultLayout = defaultLayout;
    this.divider = divider;
    this.houseImage = houseImage;
    this.locationImage = locationImage;
    this.materialCardView = materialCardView;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.phoneImage = phoneImage;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.shippingAddressLayout = shippingAddressLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params are applied at inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind must receive; attaching
    // happens separately below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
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

      id = R.id.billing_address_layout;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built next.
      View billingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLayout == null) {
        break missingId;
      }
      // The nested bind runs before default_layout and the later views are checked. A failure
      // inside the billing layout therefore surfaces ahead of any missing sibling further down the
      // order.
      LayoutDefaultBillingAddressBinding binding_billingAddressLayout = LayoutDefaultBillingAddressBinding.bind(billingAddressLayout);

      id = R.id.default_layout;
      RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.house_image;
      ImageView houseImage = ViewBindings.findChildViewById(rootView, id);
      if (houseImage == null) {
        break missingId;
      }

      id = R.id.location_image;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // findChildViewById only searches descendants of rootView, so the root card itself is taken
      // by cast. The layout root must be a MaterialCardView, or this throws ClassCastException.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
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

      id = R.id.shipping_address_layout;
      View shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }
      // Built last, once every other child has been found, and just before the holder is created.
      LayoutDefaultShippingAddressBinding binding_shippingAddressLayout = LayoutDefaultShippingAddressBinding.bind(shippingAddressLayout);

      // Reaching here means all thirteen lookups succeeded and both nested bindings were built.
      return new ListItemUserAddressBinding((MaterialCardView) rootView, addressLayout, addressText,
          binding_billingAddressLayout, defaultLayout, divider, houseImage, locationImage,
          materialCardView, nameLayout, nameText, phoneImage, phoneLayout, phoneText,
          binding_shippingAddressLayout);
    }
    // The name has the package:type/entry form, for example com.pelvitor.adgselfservice:id/phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per failure. After that view is added, a later bind may stop at the
    // next missing one in the order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
