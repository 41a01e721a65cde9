/*
 * Binds the order-items layout: a RelativeLayout root, exposed both as rootView and as
 * itemsLayout, plus one RecyclerView child. inflate inflates the layout resource and passes the
 * root to bind. bind casts the root, looks up the list by id, and throws a NullPointerException
 * naming that id if it is absent.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

@SuppressWarnings("unused")
public final class LayoutOrderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemsLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.itemsLayout = itemsLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. Attaching is done next and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-id message.
      RelativeLayout itemsLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutOrderItemsBinding((RelativeLayout) rootView, itemsLayout, recyclerView);
    }
    // Only the recyclerView id can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
