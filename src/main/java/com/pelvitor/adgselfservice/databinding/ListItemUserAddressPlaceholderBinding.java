/*
 * Binds a placeholder address card made only of containers and a divider: the address, default,
 * name and phone layouts. bind checks five child ids in a fixed order and throws a
 * NullPointerException naming the first one absent. Otherwise it returns an immutable holder whose
 * root and materialCardView are the same MaterialCardView. The inflate methods create the card
 * from its layout and leave all checking to bind.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Fields are final and filled once by bind through the private constructor.
 */
public final class ListItemUserAddressPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView; bind casts the root twice.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  private ListItemUserAddressPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout addressLayout, @NonNull RelativeLayout defaultLayout,
      @NonNull View divider, @NonNull MaterialCardView materialCardView,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout phoneLayout) {
    this.rootView = rootView;
    this.addressLayout = addressLayout;
    this.defaultLayout = defaultLayout;
    this.divider = divider;
    this.materialCardView = materialCardView;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserAddressPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserAddressPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the card root rather than parent. Attaching happens only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_user_address_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserAddressPlaceholderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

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

      // findChildViewById searches only below rootView, so the card itself is taken by cast; the
      // root must be a MaterialCardView or a ClassCastException follows.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // Reaching here means all five lookups found a view.
      return new ListItemUserAddressPlaceholderBinding((MaterialCardView) rootView, addressLayout,
          defaultLayout, divider, materialCardView, nameLayout, phoneLayout);
    }
    // With default_layout and phone_layout both absent, the message names default_layout, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
