/*
 * Binds the placeholder layout for the product rating list, whose root is a RelativeLayout.
 * inflate builds the tree and calls bind, which looks up each child by ID and throws on the first
 * one that is absent. Most children are kept as plain View references, so callers get only View
 * methods on them; the product layout is the only one typed as RelativeLayout.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class ActivityProductRatingListPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View carouselViewP;

  @NonNull
  public final View layoutProductRatingSummary;

  @NonNull
  public final RelativeLayout productLayout;

  /**
   * Unlike ratingsLayout in the list binding, this is a plain view with no nested binding, so its
   * children cannot be reached through this class.
   */
  @NonNull
  public final View ratingsLayout;

  @NonNull
  public final View ratingsLayout2;

  @NonNull
  public final View ratingsLayout3;

  private ActivityProductRatingListPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull View carouselViewP, @NonNull View layoutProductRatingSummary,
      @NonNull RelativeLayout productLayout, @NonNull View ratingsLayout,
      @NonNull View ratingsLayout2, @NonNull View ratingsLayout3) {
    this.rootView = rootView;
    this.carouselViewP = carouselViewP;
    this.layoutProductRatingSummary = layoutProductRatingSummary;
    this.productLayout = productLayout;
    this.ratingsLayout = ratingsLayout;
    this.ratingsLayout2 = ratingsLayout2;
    this.ratingsLayout3 = ratingsLayout3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductRatingListPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRatingListPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; with attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_product_rating_list_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductRatingListPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Each lookup sets id before its check, so a break leaves id naming the first missing child; a
    // tree with the four earlier children but without ratings_layout2 stops there and never looks
    // up ratings_layout3.
    missingId: {
      id = R.id.carouselViewP;
      View carouselViewP = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewP == null) {
        break missingId;
      }

      id = R.id.layout_product_rating_summary;
      View layoutProductRatingSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductRatingSummary == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.ratings_layout;
      View ratingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout == null) {
        break missingId;
      }

      id = R.id.ratings_layout2;
      View ratingsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout2 == null) {
        break missingId;
      }

      id = R.id.ratings_layout3;
      View ratingsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingsLayout3 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new ActivityProductRatingListPlaceholderBinding((RelativeLayout) rootView,
          carouselViewP, layoutProductRatingSummary, productLayout, ratingsLayout, ratingsLayout2,
          ratingsLayout3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
