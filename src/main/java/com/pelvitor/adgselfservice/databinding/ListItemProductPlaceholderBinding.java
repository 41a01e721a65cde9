/*
 * Keeps references to the views of the full product placeholder card: the nested layout sections
 * plus plain View blocks where the divider, favorite button and text would sit. inflate builds the
 * tree and calls bind. bind checks sixteen required ids in a fixed order, casts the root to
 * MaterialCardView, and passes the found views, the cast root and the root to the private
 * constructor. getRoot returns that card, which is also exposed as materialCardView.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemProductPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout brandLayout;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View favoriteBtn;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final View nameText;

  @NonNull
  public final View priceText;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final View referenceText;

  @NonNull
  public final RelativeLayout unitLayout;

  private ListItemProductPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout brandLayout,
      @NonNull RelativeLayout cartLayout, @NonNull RelativeLayout categoryLayout,
      @NonNull RelativeLayout contentLayout, @NonNull View divider, @NonNull View favoriteBtn,
      @NonNull RelativeLayout imageLayout, @NonNull MaterialCardView materialCardView,
      @NonNull RelativeLayout nameLayout, @NonNull View nameText, @NonNull View priceText,
      @NonNull RelativeLayout productInfoLayout, @NonNull RelativeLayout productLayout,
      @NonNull RelativeLayout ratingLayout, @NonNull View referenceText,
      @NonNull RelativeLayout unitLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.brandLayout = brandLayout;
    this.cartLayout = cartLayout;
    this.categoryLayout = categoryLayout;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.favoriteBtn = favoriteBtn;
    this.imageLayout = imageLayout;
    this.materialCardView = materialCardView;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.productInfoLayout = productInfoLayout;
    this.productLayout = productLayout;
    this.ratingLayout = ratingLayout;
    this.referenceText = referenceText;
    this.unitLayout = unitLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent layout parameters are applied and the caller adds
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes layout parameters and the returned
    // view is the card itself.
    View root = inflater.inflate(R.layout.list_item_product_placeholder, parent, false);
    // Passing true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in this order and id is set before each lookup. For example, if both
    // brand_layout and unit_layout are missing, the message names brand_layout, because it is
    // checked second and unit_layout last.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      RelativeLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      RelativeLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.category_layout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so any view type carrying this id passes the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      View favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView. Because the cast comes
      // after the image_layout lookup, a missing view among the first eight ids is reported before
      // a wrong root type.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      View nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      View priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reference_text;
      View referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      RelativeLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as materialCardView.
      return new ListItemProductPlaceholderBinding((MaterialCardView) rootView, bottomLayout,
          brandLayout, cartLayout, categoryLayout, contentLayout, divider, favoriteBtn, imageLayout,
          materialCardView, nameLayout, nameText, priceText, productInfoLayout, productLayout,
          ratingLayout, referenceText, unitLayout);
    }
    // Converts the stored id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
