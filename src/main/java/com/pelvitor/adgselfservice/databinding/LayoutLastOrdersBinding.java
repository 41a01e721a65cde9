/*
 * Binds the last-orders card layout, whose root is a MaterialCardView, to six typed final child
 * fields. The inflate overloads inflate the layout resource, optionally add the root to a parent,
 * and pass the root to bind; bind can also be called directly on a view that already holds this
 * layout. bind looks up every child by id in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first id it failed to find.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class LayoutLastOrdersBinding implements ViewBinding {
  /**
   * Holds the root card itself rather than a looked-up child; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final MaterialButton showMoreBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private LayoutLastOrdersBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout layoutEmptyResults, @NonNull RecyclerView ordersRecyclerView,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull MaterialButton showMoreBtn,
      @NonNull RelativeLayout titleLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.layoutEmptyResults = layoutEmptyResults;
    this.ordersRecyclerView = ordersRecyclerView;
    this.shimmerView = shimmerView;
    this.showMoreBtn = showMoreBtn;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLastOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card rather than the parent.
    View root = inflater.inflate(R.layout.layout_last_orders, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLastOrdersBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still set. For example, if only title_text
    // were missing, the five earlier lookups would succeed and the message would name title_text.
    missingId: {
      id = R.id.layout_empty_results;
      RelativeLayout layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }

      id = R.id.orders_recyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showMoreBtn;
      MaterialButton showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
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

      // The root is cast only here, after all lookups; a root that is not a MaterialCardView
      // throws ClassCastException.
      return new LayoutLastOrdersBinding((MaterialCardView) rootView, layoutEmptyResults,
          ordersRecyclerView, shimmerView, showMoreBtn, titleLayout, titleText);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
