/*
 * Holds typed references into the suggestions section: a title row with a label and a show-more
 * button, a RecyclerView, a shimmer placeholder and a dots row. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves six child ids in a fixed order and builds the
 * immutable holder only when all of them are found. Otherwise it throws a NullPointerException
 * naming the first missing id. Unlike the recent-purchases binding, this layout exposes no
 * empty-results view.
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

public final class LayoutSuggestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the dots_layout id with the recent-purchases layout; each lookup is scoped to its own
   * root, so the two do not collide when both sections are on screen.
   */
  @NonNull
  public final LinearLayout dotsLayout;

  /**
   * Resolved under the shared shimmer_view id; like the other lookups it searches only below this
   * binding's root.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final MaterialButton showMoreSuggestionsBtn;

  @NonNull
  public final TextView suggestionsLabel;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  @NonNull
  public final RelativeLayout suggestionsTitleLayout;

  private LayoutSuggestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dotsLayout, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull MaterialButton showMoreSuggestionsBtn, @NonNull TextView suggestionsLabel,
      @NonNull RecyclerView suggestionsRecyclerView,
      @NonNull RelativeLayout suggestionsTitleLayout) {
    this.rootView = rootView;
    this.dotsLayout = dotsLayout;
    this.shimmerView = shimmerView;
    this.showMoreSuggestionsBtn = showMoreSuggestionsBtn;
    this.suggestionsLabel = suggestionsLabel;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
    this.suggestionsTitleLayout = suggestionsTitleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not applied until a caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; a requested
    // attach happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuggestionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.dots_layout;
      // The lookup order is dots_layout, shimmer_view, showMoreSuggestionsBtn, suggestions_label,
      // suggestions_recyclerView, suggestions_title_layout; the first null stops the search.
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.showMoreSuggestionsBtn;
      MaterialButton showMoreSuggestionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreSuggestionsBtn == null) {
        break missingId;
      }

      id = R.id.suggestions_label;
      TextView suggestionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLabel == null) {
        break missingId;
      }

      id = R.id.suggestions_recyclerView;
      RecyclerView suggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.suggestions_title_layout;
      RelativeLayout suggestionsTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsTitleLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root type throws
      // ClassCastException even though all six children resolved.
      return new LayoutSuggestionsBinding((RelativeLayout) rootView, dotsLayout, shimmerView,
          showMoreSuggestionsBtn, suggestionsLabel, suggestionsRecyclerView,
          suggestionsTitleLayout);
    }
    // id holds the first failed lookup. For example, if suggestions_label and
    // suggestions_title_layout are both absent, only suggestions_label is named, because the block
    // exits at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
