/*
 * Holds typed references into the favourite-products layout: a RecyclerView, its container, a
 * shimmer placeholder and a nested empty-state binding. The inflate overloads inflate the layout
 * and hand its root to bind. bind resolves children by id in a fixed order, binds the empty-state
 * subtree with its own bind, and builds an immutable holder. The first missing id ends with a
 * NullPointerException naming it, and no partial binding is returned.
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

public final class LayoutProductsFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the favourites empty-state binding, although it is found under the same
   * layout_empty_results id as in the products layout; the two layouts share that id but wrap
   * different included content.
   */
  @NonNull
  public final LayoutEmptyFavoritesBinding layoutEmptyResults;

  @NonNull
  public final RelativeLayout productsLayout;

  @NonNull
  public final RecyclerView productsRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  private LayoutProductsFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutEmptyFavoritesBinding layoutEmptyResults,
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
  public static LayoutProductsFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root receives layout params only once
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductsFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root; a true attachToParent
    // then adds it manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_products_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductsFavoritesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.layout_empty_results;
      View layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }
      // Nested binding happens before the later lookups, so a view missing inside the included
      // empty-state layout is reported before any missing products_layout, products_recyclerView
      // or shimmer_view.
      LayoutEmptyFavoritesBinding binding_layoutEmptyResults = LayoutEmptyFavoritesBinding.bind(layoutEmptyResults);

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

      // The cast requires the root view to be a RelativeLayout and throws ClassCastException
      // otherwise, even though every child was found.
      return new LayoutProductsFavoritesBinding((RelativeLayout) rootView, binding_layoutEmptyResults,
          productsLayout, productsRecyclerView, shimmerView);
    }
    // Only a break reaches this point, so id names the first child whose lookup returned null;
    // getResourceName converts it to package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
