/*
 * Binds the product-deals layout to typed fields: a RelativeLayout root with a TextView under
 * deals_label and a RecyclerView under deals_recyclerView. Either inflate method builds the tree
 * from R.layout.layout_product_deals and delegates to bind. bind finds both children in that order
 * and throws NullPointerException naming the first one missing.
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

public final class LayoutProductDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealsLabel;

  /**
   * Holds the list of deals views. This class only exposes it, and setting an adapter or layout
   * manager happens elsewhere.
   */
  @NonNull
  public final RecyclerView dealsRecyclerView;

  private LayoutProductDealsBinding(@NonNull RelativeLayout rootView, @NonNull TextView dealsLabel,
      @NonNull RecyclerView dealsRecyclerView) {
    this.rootView = rootView;
    this.dealsLabel = dealsLabel;
    this.dealsRecyclerView = dealsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDealsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and only when
    // asked, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDealsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.deals_label;
      TextView dealsLabel = ViewBindings.findChildViewById(rootView, id);
      if (dealsLabel == null) {
        break missingId;
      }

      id = R.id.deals_recyclerView;
      RecyclerView dealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dealsRecyclerView == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is always reported before any
      // ClassCastException.
      return new LayoutProductDealsBinding((RelativeLayout) rootView, dealsLabel, dealsRecyclerView);
    }
    // id is whichever of deals_label or deals_recyclerView first returned null. If both are
    // missing, the message names deals_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
