/*
 * Binds the placeholder version of the order card: a MaterialCardView root with two required
 * RelativeLayout children, the order id and order type layouts. Both inflate overloads end in
 * bind, which finds the two children in order and throws naming the first one missing.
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

public final class ListItemOrderPlaceholderBinding implements ViewBinding {
  /**
   * Unlike the full order card binding there is no public materialCardView alias; the card is
   * reachable only through getRoot().
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout orderIdLayout;

  @NonNull
  public final RelativeLayout orderTypeLayout;

  private ListItemOrderPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout orderIdLayout, @NonNull RelativeLayout orderTypeLayout) {
    this.rootView = rootView;
    this.orderIdLayout = orderIdLayout;
    this.orderTypeLayout = orderTypeLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // If both layouts are missing the message names order_id_layout, since the block exits on
      // the first null.
      id = R.id.order_id_layout;
      RelativeLayout orderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLayout == null) {
        break missingId;
      }

      id = R.id.order_type_layout;
      RelativeLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a wrong root type shows as
      // ClassCastException only when the children exist.
      return new ListItemOrderPlaceholderBinding((MaterialCardView) rootView, orderIdLayout,
          orderTypeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
