/*
 * Binds the compact categories block, which FragmentSearchBinding builds from its
 * categories_layout include. The block has a title row, a label, a show-more button, a loading
 * shimmer and a RecyclerView. Both inflate methods pass the new root to bind, which resolves the
 * five children by id in a fixed order and throws naming the first one absent.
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

public final class LayoutCategoriesCompactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final TextView categoryLabel;

  /**
   * The binding only holds this shimmer reference and starts no animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final MaterialButton showMoreBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  private LayoutCategoriesCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull TextView categoryLabel,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull MaterialButton showMoreBtn,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.categoryLabel = categoryLabel;
    this.shimmerView = shimmerView;
    this.showMoreBtn = showMoreBtn;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is a separate addView step, so
    // bind always gets this layout's own root.
    View root = inflater.inflate(R.layout.layout_categories_compact, parent, false);
    // A non-null parent is needed whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesCompactBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.categories_recyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      // LayoutCategoriesBinding also looks up category_label, but each lookup searches only under
      // the root passed in, so the two do not clash.
      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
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

      // The root cast is unchecked, so a root other than a RelativeLayout throws
      // ClassCastException once every lookup has passed.
      return new LayoutCategoriesCompactBinding((RelativeLayout) rootView,
          categoriesRecyclerView, categoryLabel, shimmerView, showMoreBtn, titleLayout);
    }
    // Example: if shimmer_view and showMoreBtn are both absent, shimmer_view comes first in the
    // order, so the message names only it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
