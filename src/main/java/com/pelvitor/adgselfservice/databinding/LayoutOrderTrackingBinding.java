/*
 * Binds the order-tracking layout to typed fields: a RelativeLayout root that holds a RecyclerView
 * under tracking_recyclerView. Either inflate method builds the tree from
 * R.layout.layout_order_tracking and passes it to bind. bind casts the root, looks up only that
 * one child, and throws NullPointerException with the child's resource name if it is absent.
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

public final class LayoutOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * orderTrackingLayout is the root view itself, so it and getRoot() return one object.
   */
  @NonNull
  public final RelativeLayout orderTrackingLayout;

  @NonNull
  public final RecyclerView trackingRecyclerView;

  private LayoutOrderTrackingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout orderTrackingLayout, @NonNull RecyclerView trackingRecyclerView) {
    this.rootView = rootView;
    this.orderTrackingLayout = orderTrackingLayout;
    this.trackingRecyclerView = trackingRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached below and only on request,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderTrackingBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing RecyclerView could be reported.
      RelativeLayout orderTrackingLayout = (RelativeLayout) rootView;

      id = R.id.tracking_recyclerView;
      RecyclerView trackingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackingRecyclerView == null) {
        break missingId;
      }

      return new LayoutOrderTrackingBinding((RelativeLayout) rootView, orderTrackingLayout,
          trackingRecyclerView);
    }
    // This line is reached only through the break, so id here is always tracking_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
