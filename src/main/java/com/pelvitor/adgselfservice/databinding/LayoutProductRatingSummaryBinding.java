/*
 * Wraps the inflated rating summary layout and keeps direct references to its views, so callers
 * need no repeated findViewById calls. Both inflate overloads inflate the layout resource and hand
 * the root to bind. bind looks up each required child by id in a fixed order, stops at the first
 * one that is absent and throws with that id's resource name. On success the private constructor
 * stores every view in a final field, so a binding object never holds a null view; callers reach
 * the tree through getRoot and the public fields.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Immutable holder: every field is assigned once, in the constructor, from views that bind has
 * already checked to be non-null.
 */
public final class LayoutProductRatingSummaryBinding implements ViewBinding {
  /**
   * Root of the inflated tree; productRatingLayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each star level from one to five has four fields (a label, a RelativeLayout, a percentage text
   * and a LinearProgressIndicator), and bind finds each of them by its own id anywhere below the
   * root.
   */
  @NonNull
  public final TextView fiveStarLabel;

  @NonNull
  public final RelativeLayout fiveStarLayout;

  @NonNull
  public final TextView fiveStarPercentageText;

  @NonNull
  public final LinearProgressIndicator fiveStarProgressIndicator;

  @NonNull
  public final TextView fourStarLabel;

  @NonNull
  public final RelativeLayout fourStarLayout;

  @NonNull
  public final TextView fourStarPercentageText;

  @NonNull
  public final LinearProgressIndicator fourStarProgressIndicator;

  @NonNull
  public final RelativeLayout generalRatingLayout;

  @NonNull
  public final TextView oneStarLabel;

  @NonNull
  public final RelativeLayout oneStarLayout;

  @NonNull
  public final TextView oneStarPercentageText;

  @NonNull
  public final LinearProgressIndicator oneStarProgressIndicator;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout productRatingLayout;

  @NonNull
  public final TextView ratingCountText;

  @NonNull
  public final TextView threeStarLabel;

  @NonNull
  public final RelativeLayout threeStarLayout;

  @NonNull
  public final TextView threeStarPercentageText;

  @NonNull
  public final LinearProgressIndicator threeStarProgressIndicator;

  @NonNull
  public final TextView twoStarLabel;

  @NonNull
  public final RelativeLayout twoStarLayout;

  @NonNull
  public final TextView twoStarPercentageText;

  @NonNull
  public final LinearProgressIndicator twoStarProgressIndicator;

  @NonNull
  public final MaterialButton writeOpinionBtn;

  /**
   * Private, so instances come only from bind, which guarantees no argument is null; the argument
   * order must match the call at the end of bind exactly, since several parameters share a type
   * and a swap would still compile.
   */
  private LayoutProductRatingSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fiveStarLabel, @NonNull RelativeLayout fiveStarLayout,
      @NonNull TextView fiveStarPercentageText,
      @NonNull LinearProgressIndicator fiveStarProgressIndicator, @NonNull TextView fourStarLabel,
      @NonNull RelativeLayout fourStarLayout, @NonNull TextView fourStarPercentageText,
      @NonNull LinearProgressIndicator fourStarProgressIndicator,
      @NonNull RelativeLayout generalRatingLayout, @NonNull TextView oneStarLabel,
      @NonNull RelativeLayout oneStarLayout, @NonNull TextView oneStarPercentageText,
      @NonNull LinearProgressIndicator oneStarProgressIndicator,
      @NonNull RelativeLayout productRatingLayout, @NonNull TextView ratingCountText,
      @NonNull TextView threeStarLabel, @NonNull RelativeLayout threeStarLayout,
      @NonNull TextView threeStarPercentageText,
      @NonNull LinearProgressIndicator threeStarProgressIndicator, @NonNull TextView twoStarLabel,
      @NonNull RelativeLayout twoStarLayout, @NonNull TextView twoStarPercentageText,
      @NonNull LinearProgressIndicator twoStarProgressIndicator,
      @NonNull MaterialButton writeOpinionBtn) {
    this.rootView = rootView;
    this.fiveStarLabel = fiveStarLabel;
    this.fiveStarLayout = fiveStarLayout;
    this.fiveStarPercentageText = fiveStarPercentageText;
    this.fiveStarProgressIndicator = fiveStarProgressIndicator;
    this.fourStarLabel = fourStarLabel;
    this.fourStarLayout = fourStarLayout;
    this.fourStarPercentageText = fourStarPercentageText;
    this.fourStarProgressIndicator = fourStarProgressIndicator;
    this.generalRatingLayout = generalRatingLayout;
    this.oneStarLabel = oneStarLabel;
    this.oneStarLayout = oneStarLayout;
    this.oneStarPercentageText = oneStarPercentageText;
    this.oneStarProgressIndicator = oneStarProgressIndicator;
    this.productRatingLayout = productRatingLayout;
    this.ratingCountText = ratingCountText;
    this.threeStarLabel = threeStarLabel;
    this.threeStarLayout = threeStarLayout;
    this.threeStarPercentageText = threeStarPercentageText;
    this.threeStarProgressIndicator = threeStarProgressIndicator;
    this.twoStarLabel = twoStarLabel;
    this.twoStarLayout = twoStarLayout;
    this.twoStarPercentageText = twoStarPercentageText;
    this.twoStarProgressIndicator = twoStarProgressIndicator;
    this.writeOpinionBtn = writeOpinionBtn;
  }

  /**
   * Returns the root as its concrete RelativeLayout type rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the view is inflated detached, and the inflater generates no parent
   * layout params for its root.
   */
  @NonNull
  public static LayoutProductRatingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; when attachToParent is true, parent must be non-null because
   * the root is added to it directly.
   */
  @NonNull
  public static LayoutProductRatingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for the root
    // from parent, and the attaching, if requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.layout_product_rating_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the whole required view set under rootView; rootView must itself be a
   * RelativeLayout, or the cast before construction throws ClassCastException.
   */
  @NonNull
  public static LayoutProductRatingSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the code after the labeled block can name
    // whichever view was missing.
    int id;
    // Any break leaves this block, skips the return and falls through to the exception, so one
    // error path serves every lookup.
    missingId: {
      id = R.id.five_star_label;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      TextView fiveStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarLabel == null) {
        break missingId;
      }

      id = R.id.five_star_layout;
      RelativeLayout fiveStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarLayout == null) {
        break missingId;
      }

      id = R.id.five_star_percentage_text;
      TextView fiveStarPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarPercentageText == null) {
        break missingId;
      }

      id = R.id.five_star_progress_indicator;
      LinearProgressIndicator fiveStarProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fiveStarProgressIndicator == null) {
        break missingId;
      }

      id = R.id.four_star_label;
      TextView fourStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourStarLabel == null) {
        break missingId;
      }

      id = R.id.four_star_layout;
      RelativeLayout fourStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourStarLayout == null) {
        break missingId;
      }

      id = R.id.four_star_percentage_text;
      TextView fourStarPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (fourStarPercentageText == null) {
        break missingId;
      }

      id = R.id.four_star_progress_indicator;
      LinearProgressIndicator fourStarProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fourStarProgressIndicator == null) {
        break missingId;
      }

      // The full summary has this container and the compact summary does not; removing it from the
      // layout makes every bind fail here.
      id = R.id.general_rating_layout;
      RelativeLayout generalRatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalRatingLayout == null) {
        break missingId;
      }

      id = R.id.one_star_label;
      TextView oneStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (oneStarLabel == null) {
        break missingId;
      }

      id = R.id.one_star_layout;
      RelativeLayout oneStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneStarLayout == null) {
        break missingId;
      }

      id = R.id.one_star_percentage_text;
      TextView oneStarPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (oneStarPercentageText == null) {
        break missingId;
      }

      id = R.id.one_star_progress_indicator;
      LinearProgressIndicator oneStarProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (oneStarProgressIndicator == null) {
        break missingId;
      }

      // No lookup and no null check: id keeps the previous value, and a root that is not a
      // RelativeLayout fails with ClassCastException instead of the missing-view exception.
      RelativeLayout productRatingLayout = (RelativeLayout) rootView;

      id = R.id.rating_count_text;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.three_star_label;
      TextView threeStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeStarLabel == null) {
        break missingId;
      }

      id = R.id.three_star_layout;
      RelativeLayout threeStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeStarLayout == null) {
        break missingId;
      }

      id = R.id.three_star_percentage_text;
      TextView threeStarPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (threeStarPercentageText == null) {
        break missingId;
      }

      id = R.id.three_star_progress_indicator;
      LinearProgressIndicator threeStarProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (threeStarProgressIndicator == null) {
        break missingId;
      }

      id = R.id.two_star_label;
      TextView twoStarLabel = ViewBindings.findChildViewById(rootView, id);
      if (twoStarLabel == null) {
        break missingId;
      }

      id = R.id.two_star_layout;
      RelativeLayout twoStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoStarLayout == null) {
        break missingId;
      }

      id = R.id.two_star_percentage_text;
      TextView twoStarPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (twoStarPercentageText == null) {
        break missingId;
      }

      id = R.id.two_star_progress_indicator;
      LinearProgressIndicator twoStarProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (twoStarProgressIndicator == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is camelCase, so the layout must declare it
      // with exactly this spelling.
      id = R.id.writeOpinionBtn;
      MaterialButton writeOpinionBtn = ViewBindings.findChildViewById(rootView, id);
      if (writeOpinionBtn == null) {
        break missingId;
      }

      // Reached only after all 23 id lookups have returned non-null views.
      return new LayoutProductRatingSummaryBinding((RelativeLayout) rootView, fiveStarLabel,
          fiveStarLayout, fiveStarPercentageText, fiveStarProgressIndicator, fourStarLabel,
          fourStarLayout, fourStarPercentageText, fourStarProgressIndicator, generalRatingLayout,
          oneStarLabel, oneStarLayout, oneStarPercentageText, oneStarProgressIndicator,
          productRatingLayout, ratingCountText, threeStarLabel, threeStarLayout,
          threeStarPercentageText, threeStarProgressIndicator, twoStarLabel, twoStarLayout,
          twoStarPercentageText, twoStarProgressIndicator, writeOpinionBtn);
    }
    // id still holds the value of the failed lookup. For example, if one_star_label and
    // two_star_label are both absent, one_star_label is checked first, so the message names only
    // that one. getResourceName returns the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block; a broken layout fails when
    // bind runs rather than later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
