/*
 * Holds typed references to the views of the deals section: a title row with its label, a
 * RecyclerView for the deals, a dots row, an empty-results layout, a shimmer placeholder and a
 * show-more button. Each inflate overload builds the layout and routes its root through bind. bind
 * resolves seven views by id and then calls the private constructor. Any missing view makes bind
 * throw rather than return a partial binding, so every public field is non-null once a binding
 * exists.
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

public final class LayoutDealsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dealsLabel;

  @NonNull
  public final RecyclerView dealsRecyclerView;

  @NonNull
  public final RelativeLayout dealsTitleLayout;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final RelativeLayout layoutEmptyResults;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; bind requires it like every other
   * view, so the layout must include a view with id shimmer_view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final MaterialButton showMoreDealsBtn;

  private LayoutDealsBinding(@NonNull RelativeLayout rootView, @NonNull TextView dealsLabel,
      @NonNull RecyclerView dealsRecyclerView, @NonNull RelativeLayout dealsTitleLayout,
      @NonNull LinearLayout dotsLayout, @NonNull RelativeLayout layoutEmptyResults,
      @NonNull ShimmerFrameLayout shimmerView, @NonNull MaterialButton showMoreDealsBtn) {
    this.rootView = rootView;
    this.dealsLabel = dealsLabel;
    this.dealsRecyclerView = dealsRecyclerView;
    this.dealsTitleLayout = dealsTitleLayout;
    this.dotsLayout = dotsLayout;
    this.layoutEmptyResults = layoutEmptyResults;
    this.shimmerView = shimmerView;
    this.showMoreDealsBtn = showMoreDealsBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent or layout params; the returned root is unattached until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout params, and
    // addView below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealsBinding bind(@NonNull View rootView) {
    // The labelled block exits at the first failed lookup with id still holding that view's id.
    // The order is deals_label, deals_recyclerView, deals_title_layout, dots_layout,
    // layout_empty_results, shimmer_view, then showMoreDealsBtn.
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

      id = R.id.deals_title_layout;
      RelativeLayout dealsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsTitleLayout == null) {
        break missingId;
      }

      id = R.id.dots_layout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty_results;
      RelativeLayout layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showMoreDealsBtn;
      MaterialButton showMoreDealsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDealsBtn == null) {
        break missingId;
      }

      // All seven views were found; the root is cast to RelativeLayout, and the cast throws
      // ClassCastException if the root is another type.
      return new LayoutDealsBinding((RelativeLayout) rootView, dealsLabel, dealsRecyclerView,
          dealsTitleLayout, dotsLayout, layoutEmptyResults, shimmerView, showMoreDealsBtn);
    }
    // The message carries the resource name, such as "com.pelvitor.adgselfservice:id/showMoreDealsBtn",
    // not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
