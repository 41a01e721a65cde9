/*
 * Keeps references to the views of the compact product placeholder layout, which has the same card
 * shape as the compact item but holds plain View blocks where text, image and button would be.
 * inflate builds the tree and calls bind. bind checks each required id in order, casts the root to
 * MaterialCardView, and passes the views to the private constructor; getRoot returns that card.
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

public final class ListItemProductCompactPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View discountLayout;

  @NonNull
  public final View favoriteBtn;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final View nameText;

  @NonNull
  public final View priceText;

  @NonNull
  public final View productImage;

  private ListItemProductCompactPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull View discountLayout, @NonNull View favoriteBtn, @NonNull RelativeLayout imageLayout,
      @NonNull MaterialCardView materialCardView, @NonNull View nameText, @NonNull View priceText,
      @NonNull View productImage) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.favoriteBtn = favoriteBtn;
    this.imageLayout = imageLayout;
    this.materialCardView = materialCardView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, when given, only supplies layout parameters. The view is
    // added below only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_compact_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCompactPlaceholderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves the first missing one. For example,
    // with discount_layout present but favoriteBtn missing, the message names favoriteBtn.
    missingId: {
      id = R.id.discount_layout;
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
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

      // Fails with ClassCastException rather than the missing-view message when the root is not a
      // MaterialCardView.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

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

      id = R.id.product_image;
      View productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      return new ListItemProductCompactPlaceholderBinding((MaterialCardView) rootView, discountLayout,
          favoriteBtn, imageLayout, materialCardView, nameText, priceText, productImage);
    }
    // Turns the numeric id into its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
