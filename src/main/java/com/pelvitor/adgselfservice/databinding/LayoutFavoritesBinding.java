/*
 * Binds the favorites section layout to typed, final view fields so callers reach its child views
 * without lookups of their own. An instance comes from either inflate overload, which inflates the
 * layout resource and passes its root to bind, or from calling bind on a view that already holds
 * this layout. bind resolves seven children by id, reuses the root for the root-typed field, and
 * either returns a fully populated binding or throws, so no field is left null.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

@SuppressWarnings("unused")
public final class LayoutFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final TextView favoritesLabel;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final RelativeLayout favoritesTitleLayout;

  @NonNull
  public final RelativeLayout layoutEmptyResults;

  /**
   * Refers to the same object as rootView: bind fills it from the root itself, not from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final MaterialButton showMoreFavoritesBtn;

  private LayoutFavoritesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotsLayout, @NonNull TextView favoritesLabel,
      @NonNull RecyclerView favoritesRecyclerView,
      @NonNull RelativeLayout favoritesTitleLayout,
      @NonNull RelativeLayout layoutEmptyResults, @NonNull RelativeLayout relativeLayout,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull MaterialButton showMoreFavoritesBtn) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.favoritesLabel = favoritesLabel;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.favoritesTitleLayout = favoritesTitleLayout;
    this.layoutEmptyResults = layoutEmptyResults;
    this.relativeLayout = relativeLayout;
    this.shimmerView = shimmerView;
    this.showMoreFavoritesBtn = showMoreFavoritesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root gets no container layout
   * params and stays detached.
   */
  @NonNull
  public static LayoutFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because the parent only supplies layout
    // params here. Inflating with true would return the parent instead of this layout's root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.layout_favorites, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block while id still holds the failed id, so the
    // exception names the first missing view in lookup order. For example, if dots_layout is found
    // but favorites_label is not, the message names favorites_label.
    missingId: {
      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.favorites_label;
      TextView favoritesLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLabel == null) {
        break missingId;
      }

      id = R.id.favorites_recyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.favorites_title_layout;
      RelativeLayout favoritesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesTitleLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty_results;
      RelativeLayout layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // before the remaining lookups run.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showMoreFavoritesBtn;
      MaterialButton showMoreFavoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreFavoritesBtn == null) {
        break missingId;
      }

      return new LayoutFavoritesBinding((RelativeLayout) rootView, dotsLayout, favoritesLabel,
          favoritesRecyclerView, favoritesTitleLayout, layoutEmptyResults, relativeLayout,
          shimmerView, showMoreFavoritesBtn);
    }
    // Reached only through a break. The int id is turned into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
