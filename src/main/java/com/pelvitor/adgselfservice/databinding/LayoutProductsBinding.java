/*
 * Holds typed references into the products list layout: a RecyclerView, its RelativeLayout
 * container, a shimmer placeholder and a nested empty-results binding. The inflate overloads
 * inflate the layout and delegate to bind. bind looks the children up by id, binds the nested
 * empty-results subtree through that binding's own bind, and returns an immutable holder. The
 * first missing id aborts with a NullPointerException, so a caller receives either every view or
 * no binding at all.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class LayoutProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Exposed as a nested binding rather than a raw view, so the empty-state children are reachable
   * through this field; it wraps the root of the included layout found under layout_empty_results.
   */
  @NonNull
  public final LayoutEmptyResultsBinding layoutEmptyResults;

  @NonNull
  public final RelativeLayout productsLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private LayoutProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyResultsBinding layoutEmptyResults,
      @NonNull RelativeLayout productsLayout, @NonNull RecyclerView productsRecyclerView,
      @NonNull ShimmerFrameLayout shimmerView) {
    this.rootView = rootView;
    this.layoutEmptyResults = layoutEmptyResults;
    this.productsLayout = productsLayout;
    this.productsRecyclerView = productsRecyclerView;
    this.shimmerView = shimmerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; the caller adds getRoot() to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params can be created for the root; attaching is
    // done separately below, which keeps the returned view the layout root.
    View root = inflater.inflate(R.layout.layout_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_empty_results;
      View layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so a child missing inside the
      // included layout throws with that layout's id before products_layout and the later ids are
      // checked.
      LayoutEmptyResultsBinding binding_layoutEmptyResults = LayoutEmptyResultsBinding.bind(layoutEmptyResults);

      id = R.id.products_layout;
      RelativeLayout productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }

      id = R.id.products_recyclerView;
      RecyclerView productsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a different root type throws
      // ClassCastException only after all four lookups have succeeded.
      return new LayoutProductsBinding((RelativeLayout) rootView, binding_layoutEmptyResults,
          productsLayout, productsRecyclerView, shimmerView);
    }
    // id still holds the first lookup that came back null. For example, if both
    // products_recyclerView and shimmer_view are absent, the message names products_recyclerView,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
