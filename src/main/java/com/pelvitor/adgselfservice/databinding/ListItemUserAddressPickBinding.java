/*
 * Binds the views of a selectable address row: name, phone and address text, a radio button for
 * picking the row, and a separator. bind walks the required child ids in a fixed order and stops
 * at the first missing one with a NullPointerException carrying its resource name. When all are
 * found, it returns an immutable holder. The inflate methods only create the row from its layout
 * and hand the root to bind. materialCardView here is a RelativeLayout and is the same object as
 * the root.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Instances exist only through bind, so each public field is guaranteed non-null once a holder is
 * returned.
 */
public final class ListItemUserAddressPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Typed as RelativeLayout and set to rootView itself in bind, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final RelativeLayout materialCardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * The control that marks this row as picked; it is found among the root's descendants like the
   * text views.
   */
  @NonNull
  public final MaterialRadioButton pickRadio;

  @NonNull
  public final View separator;

  private ListItemUserAddressPickBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressText, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout materialCardView, @NonNull TextView nameText,
      @NonNull TextView phoneText, @NonNull MaterialRadioButton pickRadio,
      @NonNull View separator) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.contentLayout = contentLayout;
    this.materialCardView = materialCardView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.pickRadio = pickRadio;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUserAddressPickBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root keeps whatever layout params the inflater gives a parentless
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUserAddressPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's root, not parent; when a parent is given it only
    // supplies layout params. The attach below runs only when asked, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_user_address_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUserAddressPickBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById checks only rootView's descendants;
      // the layout root must be a RelativeLayout.
      RelativeLayout materialCardView = (RelativeLayout) rootView;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.pick_radio;
      MaterialRadioButton pickRadio = ViewBindings.findChildViewById(rootView, id);
      if (pickRadio == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point.
      return new ListItemUserAddressPickBinding((RelativeLayout) rootView, addressText,
          contentLayout, materialCardView, nameText, phoneText, pickRadio, separator);
    }
    // Ids are checked in field order, so if both name_text and pick_radio are absent, the message
    // names name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
