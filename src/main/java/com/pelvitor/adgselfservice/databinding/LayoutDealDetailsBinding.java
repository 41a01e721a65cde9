/*
 * Binds the layout_deal_details layout, whose RelativeLayout root must contain a details_label
 * TextView and a details_recyclerView RecyclerView. inflate builds the tree and passes it to bind.
 * bind either returns a binding holding both views or throws, naming the first id it could not
 * find. The binding only locates the list; it sets no adapter or layout manager.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

/**
 * View binding for the layout_deal_details layout of the com.pelvitor.adgselfservice package.
 */
public final class LayoutDealDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailsLabel;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  private LayoutDealDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailsLabel, @NonNull RecyclerView detailsRecyclerView) {
    this.rootView = rootView;
    this.detailsLabel = detailsLabel;
    this.detailsRecyclerView = detailsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDealDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, reaches bind; when
    // attachToParent is true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_deal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // details_label is checked first, so if both children are absent the error names
      // details_label and the RecyclerView lookup never runs.
      id = R.id.details_label;
      TextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.details_recyclerView;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast throws ClassCastException if the root
      // view is not a RelativeLayout.
      return new LayoutDealDetailsBinding((RelativeLayout) rootView, detailsLabel,
          detailsRecyclerView);
    }
    // Only a break reaches here; id still holds the failing id, which getResourceName turns into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
