/*
 * Binds the views of the product rating screen layout to typed fields so callers can reach them
 * without their own lookups. A caller gets an instance from one of the two inflate methods, which
 * build the view tree and hand its root to bind, or calls bind directly on a tree that already
 * exists. bind looks up each child by ID inside the root, stops at the first one that is absent
 * and throws, and otherwise passes all the found views to the private constructor. An instance
 * keeps the root and these children as final references and holds no other state.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable holders, and bind is the only place that constructs one, so no field of
 * a returned binding is null.
 */
public final class ActivityProductRatingBinding implements ViewBinding {
  /**
   * The root that bind received, cast to CoordinatorLayout; it is private and exposed only through
   * getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingDescriptionLabel;

  @NonNull
  public final RelativeLayout ratingDescriptionLayout;

  @NonNull
  public final EditText ratingDescriptionText;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingQuestionLabel;

  @NonNull
  public final TextView ratingTitleLabel;

  @NonNull
  public final RelativeLayout ratingTitleLayout;

  @NonNull
  public final EditText ratingTitleText;

  @NonNull
  public final ImageView ratingUpdatedImage;

  @NonNull
  public final RelativeLayout ratingUpdatedLayout;

  @NonNull
  public final TextView ratingUpdatedText;

  @NonNull
  public final MaterialButton sendRatingBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that every instance comes from bind after each argument has been checked for null;
   * the constructor itself only stores references and does no checks.
   */
  private ActivityProductRatingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView productImage, @NonNull RelativeLayout productLayout,
      @NonNull TextView productNameText, @NonNull RatingBar ratingBar,
      @NonNull TextView ratingDescriptionLabel, @NonNull RelativeLayout ratingDescriptionLayout,
      @NonNull EditText ratingDescriptionText, @NonNull RelativeLayout ratingLayout,
      @NonNull TextView ratingQuestionLabel, @NonNull TextView ratingTitleLabel,
      @NonNull RelativeLayout ratingTitleLayout, @NonNull EditText ratingTitleText,
      @NonNull ImageView ratingUpdatedImage, @NonNull RelativeLayout ratingUpdatedLayout,
      @NonNull TextView ratingUpdatedText, @NonNull MaterialButton sendRatingBtn,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.productNameText = productNameText;
    this.ratingBar = ratingBar;
    this.ratingDescriptionLabel = ratingDescriptionLabel;
    this.ratingDescriptionLayout = ratingDescriptionLayout;
    this.ratingDescriptionText = ratingDescriptionText;
    this.ratingLayout = ratingLayout;
    this.ratingQuestionLabel = ratingQuestionLabel;
    this.ratingTitleLabel = ratingTitleLabel;
    this.ratingTitleLayout = ratingTitleLayout;
    this.ratingTitleText = ratingTitleText;
    this.ratingUpdatedImage = ratingUpdatedImage;
    this.ratingUpdatedLayout = ratingUpdatedLayout;
    this.ratingUpdatedText = ratingUpdatedText;
    this.sendRatingBtn = sendRatingBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was passed to bind, so after inflate this is the inflated
   * layout root, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without layout params from a parent and is not
   * attached, so the caller must place getRoot in a view hierarchy itself.
   */
  @NonNull
  public static ActivityProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs; a given parent still supplies the root's layout params, and attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_product_rating, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; a null parent with false is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree under rootView for each required ID in field order and returns a binding
   * only if all are found. Example: if the layout lacks the toolbar, the nineteen earlier lookups
   * succeed, id is left at R.id.toolbar, and the method throws with that ID's resource name
   * instead of returning.
   */
  @NonNull
  public static ActivityProductRatingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block can name it; reaching the return inside means no lookup
    // failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_description_label;
      TextView ratingDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.rating_description_layout;
      RelativeLayout ratingDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.rating_description_text;
      EditText ratingDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (ratingDescriptionText == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_question_label;
      TextView ratingQuestionLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingQuestionLabel == null) {
        break missingId;
      }

      id = R.id.rating_title_label;
      TextView ratingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleLabel == null) {
        break missingId;
      }

      id = R.id.rating_title_layout;
      RelativeLayout ratingTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleLayout == null) {
        break missingId;
      }

      id = R.id.rating_title_text;
      EditText ratingTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleText == null) {
        break missingId;
      }

      id = R.id.rating_updated_image;
      ImageView ratingUpdatedImage = ViewBindings.findChildViewById(rootView, id);
      if (ratingUpdatedImage == null) {
        break missingId;
      }

      id = R.id.rating_updated_layout;
      RelativeLayout ratingUpdatedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingUpdatedLayout == null) {
        break missingId;
      }

      id = R.id.rating_updated_text;
      TextView ratingUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (ratingUpdatedText == null) {
        break missingId;
      }

      id = R.id.sendRatingBtn;
      MaterialButton sendRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendRatingBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; a tree with another root type passes every
      // lookup but fails here with a ClassCastException.
      return new ActivityProductRatingBinding((CoordinatorLayout) rootView, appBarLayout,
          contentLayout, productImage, productLayout, productNameText, ratingBar,
          ratingDescriptionLabel, ratingDescriptionLayout, ratingDescriptionText, ratingLayout,
          ratingQuestionLabel, ratingTitleLabel, ratingTitleLayout, ratingTitleText,
          ratingUpdatedImage, ratingUpdatedLayout, ratingUpdatedText, sendRatingBtn,
          swipeRefreshLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing product
    // name text is reported by its id/product_name_text entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing a NullPointerException rather than by returning null,
    // so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
