/*
 * Binds the placeholder form of the compact order row, a RelativeLayout root with one required
 * child, the order id layout. bind, reached from both inflate overloads, aliases the root as
 * materialCardView and throws naming the id if the child is missing.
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

public final class ListItemOrderCompactPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; no separate lookup backs it.
   */
  @NonNull
  public final RelativeLayout materialCardView;

  @NonNull
  public final RelativeLayout orderIdLayout;

  private ListItemOrderCompactPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout materialCardView, @NonNull RelativeLayout orderIdLayout) {
    this.rootView = rootView;
    this.materialCardView = materialCardView;
    this.orderIdLayout = orderIdLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_order_compact_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderCompactPlaceholderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before id is first set, which compiles because the only break comes after id
      // = R.id.order_id_layout; a root that is not a RelativeLayout throws ClassCastException here
      // instead.
      RelativeLayout materialCardView = (RelativeLayout) rootView;

      id = R.id.order_id_layout;
      RelativeLayout orderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLayout == null) {
        break missingId;
      }

      return new ListItemOrderCompactPlaceholderBinding((RelativeLayout) rootView, materialCardView,
          orderIdLayout);
    }
    // id can only be order_id_layout here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
