/*
 * Binds the compact rating summary layout and exposes its views as final fields. The inflate
 * overloads inflate the resource and pass its root to bind. bind resolves each child by id in a
 * fixed sequence, exits the labeled block at the first view not found and throws with that view's
 * resource name; otherwise the private constructor receives every view, so no field is ever null.
 * Besides the per-star rows, this layout also has a title row, a top divider and a show-opinions
 * button, and it has no general rating container.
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
 * All fields are final and set only by the private constructor, so the view set stays fixed for
 * the life of the binding.
 */
public final class LayoutProductRatingSummaryCompactBinding implements ViewBinding {
  /**
   * Inflated root, handed out by getRoot and stored a second time as productRatingLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The five star levels each contribute a label, a RelativeLayout, a percentage text and a
   * LinearProgressIndicator, each with its own id.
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
  public final TextView oneStarLabel;

  @NonNull
  public final RelativeLayout oneStarLayout;

  @NonNull
  public final TextView oneStarPercentageText;

  @NonNull
  public final LinearProgressIndicator oneStarProgressIndicator;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout productRatingLayout;

  @NonNull
  public final TextView ratingCountText;

  /**
   * Found under the showOpinionsBtn id, which is camelCase unlike most ids here.
   */
  @NonNull
  public final MaterialButton showOpinionsBtn;

  @NonNull
  public final TextView threeStarLabel;

  @NonNull
  public final RelativeLayout threeStarLayout;

  @NonNull
  public final TextView threeStarPercentageText;

  @NonNull
  public final LinearProgressIndicator threeStarProgressIndicator;

  /**
   * titleLabel and titleLayout are looked up as two separate ids; bind requires both to exist.
   */
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Typed as plain View, so the layout may use any View subclass for the divider; bind applies no
   * narrower type.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView twoStarLabel;

  @NonNull
  public final RelativeLayout twoStarLayout;

  @NonNull
  public final TextView twoStarPercentageText;

  @NonNull
  public final LinearProgressIndicator twoStarProgressIndicator;

  /**
   * Private, so the only way to build one is through bind; many parameters share a type, so a
   * change in order would compile but wire the wrong views.
   */
  private LayoutProductRatingSummaryCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fiveStarLabel, @NonNull RelativeLayout fiveStarLayout,
      @NonNull TextView fiveStarPercentageText,
      @NonNull LinearProgressIndicator fiveStarProgressIndicator, @NonNull TextView fourStarLabel,
      @NonNull RelativeLayout fourStarLayout, @NonNull TextView fourStarPercentageText,
      @NonNull LinearProgressIndicator fourStarProgressIndicator, @NonNull TextView oneStarLabel,
      @NonNull RelativeLayout oneStarLayout, @NonNull TextView oneStarPercentageText,
      @NonNull LinearProgressIndicator oneStarProgressIndicator,
      @NonNull RelativeLayout productRatingLayout, @NonNull TextView ratingCountText,
      @NonNull MaterialButton showOpinionsBtn, @NonNull TextView threeStarLabel,
      @NonNull RelativeLayout threeStarLayout, @NonNull TextView threeStarPercentageText,
      @NonNull LinearProgressIndicator threeStarProgressIndicator, @NonNull TextView titleLabel,
      @NonNull RelativeLayout titleLayout, @NonNull View topDivider,
      @NonNull TextView twoStarLabel, @NonNull RelativeLayout twoStarLayout,
      @NonNull TextView twoStarPercentageText,
      @NonNull LinearProgressIndicator twoStarProgressIndicator) {
    this.rootView = rootView;
    this.fiveStarLabel = fiveStarLabel;
    this.fiveStarLayout = fiveStarLayout;
    this.fiveStarPercentageText = fiveStarPercentageText;
    this.fiveStarProgressIndicator = fiveStarProgressIndicator;
    this.fourStarLabel = fourStarLabel;
    this.fourStarLayout = fourStarLayout;
    this.fourStarPercentageText = fourStarPercentageText;
    this.fourStarProgressIndicator = fourStarProgressIndicator;
    this.oneStarLabel = oneStarLabel;
    this.oneStarLayout = oneStarLayout;
    this.oneStarPercentageText = oneStarPercentageText;
    this.oneStarProgressIndicator = oneStarProgressIndicator;
    this.productRatingLayout = productRatingLayout;
    this.ratingCountText = ratingCountText;
    this.showOpinionsBtn = showOpinionsBtn;
    this.threeStarLabel = threeStarLabel;
    this.threeStarLayout = threeStarLayout;
    this.threeStarPercentageText = threeStarPercentageText;
    this.threeStarProgressIndicator = threeStarProgressIndicator;
    this.titleLabel = titleLabel;
    this.titleLayout = titleLayout;
    this.topDivider = topDivider;
    this.twoStarLabel = twoStarLabel;
    this.twoStarLayout = twoStarLayout;
    this.twoStarPercentageText = twoStarPercentageText;
    this.twoStarProgressIndicator = twoStarProgressIndicator;
  }

  /**
   * Covariant override: ViewBinding declares View, and this returns the RelativeLayout root.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, leaving the root without layout params generated
   * from a parent.
   */
  @NonNull
  public static LayoutProductRatingSummaryCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutProductRatingSummaryCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout params; attach stays false here and
    // attaching is done below.
    View root = inflater.inflate(R.layout.layout_product_rating_summary_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree whose root must be a RelativeLayout; a
   * missing child raises NullPointerException, and a wrong root type raises ClassCastException.
   */
  @NonNull
  public static LayoutProductRatingSummaryCompactBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so that after a break it names the view that was
    // not found.
    int id;
    // Every break jumps past the return to the shared throw that follows this block.
    missingId: {
      id = R.id.five_star_label;
      // Searches the descendants of rootView; a null result means no view with this id exists in
      // the tree.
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

      // No lookup happens here, so id still holds one_star_progress_indicator; only the cast can
      // fail at this step.
      RelativeLayout productRatingLayout = (RelativeLayout) rootView;

      id = R.id.rating_count_text;
      TextView ratingCountText = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountText == null) {
        break missingId;
      }

      id = R.id.showOpinionsBtn;
      MaterialButton showOpinionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (showOpinionsBtn == null) {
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

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // Accepted as any View, so only its presence is checked, not its type.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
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

      // Reached only after all 25 id lookups have succeeded.
      return new LayoutProductRatingSummaryCompactBinding((RelativeLayout) rootView, fiveStarLabel,
          fiveStarLayout, fiveStarPercentageText, fiveStarProgressIndicator, fourStarLabel,
          fourStarLayout, fourStarPercentageText, fourStarProgressIndicator, oneStarLabel,
          oneStarLayout, oneStarPercentageText, oneStarProgressIndicator, productRatingLayout,
          ratingCountText, showOpinionsBtn, threeStarLabel, threeStarLayout,
          threeStarPercentageText, threeStarProgressIndicator, titleLabel, titleLayout, topDivider,
          twoStarLabel, twoStarLayout, twoStarPercentageText, twoStarProgressIndicator);
    }
    // Names the lookup that broke the block. For example, if title_label and top_divider are both
    // absent, title_label comes first in the sequence, so the message reports title_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception: callers do not have to catch it, and the failure shows when bind runs,
    // before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
