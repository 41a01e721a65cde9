/*
 * Gives typed access to the views of the checkout pickup-address layout: a title row with an icon
 * and arrow, a radio button, and content rows for name, address and phone divided by a separator.
 * inflate loads the layout resource and delegates to bind, which looks up thirteen child views
 * under the root in a fixed order and fails on the first one missing. The root itself fills both
 * rootView and pickupAddressLayout, so a successful bind leaves all fifteen fields non-null.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class LayoutCheckoutPickupAddressBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same RelativeLayout as pickupAddressLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as MaterialRadioButton, so the view carrying R.id.materialRadioButton must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialRadioButton materialRadioButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RelativeLayout pickupAddressLayout;

  @NonNull
  public final ImageView pickupImage;

  /**
   * Typed as plain View, so any view class may carry the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private LayoutCheckoutPickupAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addressLayout, @NonNull TextView addressText,
      @NonNull ImageView arrowImage, @NonNull RelativeLayout contentLayout,
      @NonNull MaterialRadioButton materialRadioButton, @NonNull TextView nameText,
      @NonNull TextView phoneLabel, @NonNull RelativeLayout phoneLayout,
      @NonNull TextView phoneText, @NonNull RelativeLayout pickupAddressLayout,
      @NonNull ImageView pickupImage, @NonNull View separator, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.arrowImage = arrowImage;
    this.contentLayout = contentLayout;
    this.materialRadioButton = materialRadioButton;
    this.nameText = nameText;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.pickupAddressLayout = pickupAddressLayout;
    this.pickupImage = pickupImage;
    this.separator = separator;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutPickupAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutPickupAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than by the inflater, so the view handed to bind
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_checkout_pickup_address, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutPickupAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.address_layout;
      // findChildViewById searches the views below rootView and returns null when none has the id;
      // assigning the result also casts it to the declared view type.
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

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.materialRadioButton;
      MaterialRadioButton materialRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (materialRadioButton == null) {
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

      // No lookup here, because the root is this layout; the cast is reached only after the nine
      // lookups above have all succeeded.
      RelativeLayout pickupAddressLayout = (RelativeLayout) rootView;

      id = R.id.pickup_image;
      ImageView pickupImage = ViewBindings.findChildViewById(rootView, id);
      if (pickupImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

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

      // Reaching this point means all thirteen lookups succeeded; the root is passed twice, once
      // as rootView and once as pickupAddressLayout.
      return new LayoutCheckoutPickupAddressBinding((RelativeLayout) rootView, addressLayout,
          addressText, arrowImage, contentLayout, materialRadioButton, nameText, phoneLabel,
          phoneLayout, phoneText, pickupAddressLayout, pickupImage, separator, titleLayout,
          titleText);
    }
    // id still holds the last id tried, which is the missing one; for example, a tree lacking
    // phone_text yields a message ending in :id/phone_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
