/*
 * Holds typed references into the recent-purchases section: a title row with a label and a
 * show-more button, a RecyclerView, a shimmer placeholder, an empty-results container and a dots
 * row. Both inflate overloads inflate the layout resource and delegate to bind. bind can also wrap
 * a view that is already inflated; it checks seven child ids in a fixed order and builds the
 * immutable holder only when all of them resolve. Otherwise it throws a NullPointerException
 * naming the first id that was not found.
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

public final class LayoutRecentPurchasesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * Unlike the product list bindings, the empty-results view here is a plain RelativeLayout, not a
   * nested binding, so its own children still have to be looked up by the caller.
   */
  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final TextView recentPurchasesLabel;

  @NonNull
  public final RecyclerView recentPurchasesRecyclerView;

  @NonNull
  public final RelativeLayout recentPurchasesTitleLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  /**
   * The only interactive view exposed here; click handling has to be attached by the code that
   * owns this binding.
   */
  @NonNull
  public final MaterialButton showMoreRecentPurchasesBtn;

  private LayoutRecentPurchasesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotsLayout, @NonNull RelativeLayout layoutEmptyResults,
      @NonNull TextView recentPurchasesLabel, @NonNull RecyclerView recentPurchasesRecyclerView,
      @NonNull RelativeLayout recentPurchasesTitleLayout,
      @NonNull ShimmerFrameLayout shimmerView,
      @NonNull MaterialButton showMoreRecentPurchasesBtn) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.layoutEmptyResults = layoutEmptyResults;
    this.recentPurchasesLabel = recentPurchasesLabel;
    this.recentPurchasesRecyclerView = recentPurchasesRecyclerView;
    this.recentPurchasesTitleLayout = recentPurchasesTitleLayout;
    this.shimmerView = shimmerView;
    this.showMoreRecentPurchasesBtn = showMoreRecentPurchasesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not applied until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root rather than the
    // parent; a true attachToParent is honoured by the addView call below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_recent_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecentPurchasesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.dots_layout;
      // The lookup order fixes which id is reported: dots_layout, layout_empty_results,
      // recent_purchases_label, recent_purchases_recyclerView, recent_purchases_title_layout,
      // shimmer_view, then showMoreRecentPurchasesBtn.
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty_results;
      RelativeLayout layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }

      id = R.id.recent_purchases_label;
      TextView recentPurchasesLabel = ViewBindings.findChildViewById(rootView, id);
      if (recentPurchasesLabel == null) {
        break missingId;
      }

      id = R.id.recent_purchases_recyclerView;
      RecyclerView recentPurchasesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentPurchasesRecyclerView == null) {
        break missingId;
      }

      id = R.id.recent_purchases_title_layout;
      RelativeLayout recentPurchasesTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentPurchasesTitleLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showMoreRecentPurchasesBtn;
      MaterialButton showMoreRecentPurchasesBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRecentPurchasesBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException even after all seven children resolved.
      return new LayoutRecentPurchasesBinding((RelativeLayout) rootView, dotsLayout,
          layoutEmptyResults, recentPurchasesLabel, recentPurchasesRecyclerView,
          recentPurchasesTitleLayout, shimmerView, showMoreRecentPurchasesBtn);
    }
    // id holds the lookup that broke out of the block. For example, with both
    // recent_purchases_label and showMoreRecentPurchasesBtn absent, the message names
    // recent_purchases_label, since the search stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
