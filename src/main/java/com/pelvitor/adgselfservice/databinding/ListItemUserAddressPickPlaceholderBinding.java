/*
 * Binds a placeholder form of the address-pick row. Its slots for address, name, radio, phone and
 * separator are plain Views rather than text or radio widgets. bind checks six child ids in a
 * fixed order, throws a NullPointerException naming the first one missing, and otherwise returns
 * an immutable holder whose materialCardView is the RelativeLayout root itself. Both inflate
 * methods inflate the placeholder layout and then rely on bind for every check.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class ListItemUserAddressPickPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, not TextView, so the placeholder layout may put any view under this id; code
   * that needs text behaviour must cast it.
   */
  @NonNull
  public final View addressText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout materialCardView;

  /**
   * Stands in for the pick control, but under the id name_radio rather than pick_radio.
   */
  @NonNull
  public final View nameRadio;

  /**
   * Also a plain View; only its presence under name_text is required.
   */
  @NonNull
  public final View nameText;

  @NonNull
  public final View phoneText;

  @NonNull
  public final View separator;

  private ListItemUserAddressPickPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull View addressText, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout materialCardView, @NonNull View nameRadio, @NonNull View nameText,
      @NonNull View phoneText, @NonNull View separator) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.contentLayout = contentLayout;
    this.materialCardView = materialCardView;
    this.nameRadio = nameRadio;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserAddressPickPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless inflation; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserAddressPickPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the placeholder's own root for bind. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_user_address_pick_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserAddressPickPlaceholderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.address_text;
      View addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never returns rootView itself; the layout root
      // must be a RelativeLayout.
      RelativeLayout materialCardView = (RelativeLayout) rootView;

      id = R.id.name_radio;
      View nameRadio = ViewBindings.findChildViewById(rootView, id);
      if (nameRadio == null) {
        break missingId;
      }

      id = R.id.name_text;
      View nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      View phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Every one of the six lookups has found a view.
      return new ListItemUserAddressPickPlaceholderBinding((RelativeLayout) rootView, addressText,
          contentLayout, materialCardView, nameRadio, nameText, phoneText, separator);
    }
    // name_radio is checked before name_text, so when both are missing the message names
    // name_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
