/*
 * Holds typed references to the views of a product card. These include name, reference, brand,
 * category, unit and price texts, the image, a progress indicator, favorite and cart buttons, and
 * a nested binding for a discount section. The inflate overloads build list_item_product and call
 * bind. bind looks up each child id in alphabetical field order and stops at the first absent one
 * with a NullPointerException that names it. The view under discount_layout is found like the
 * others, then handed to LayoutProductDiscountBinding.bind, and the field keeps that binding
 * instead of the raw view.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListItemProductBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as materialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton addToCartBtn;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView brandLabel;

  @NonNull
  public final RelativeLayout brandLayout;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * A binding object, not a view: bind wraps the view found under discount_layout with
   * LayoutProductDiscountBinding.bind and stores the result here.
   */
  @NonNull
  public final LayoutProductDiscountBinding discountLayout;

  /**
   * Typed as plain View, so only View methods are available through it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton favoriteBtn;

  /**
   * The root card itself, obtained by casting rather than by id lookup.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final ImageButton removeFromCartBtn;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final RelativeLayout unitLayout;

  @NonNull
  public final TextView unitText;

  /**
   * Takes twenty-seven references besides the root: twenty-six views and one nested binding. bind
   * supplies them in field order after checking each view for null.
   */
  private ListItemProductBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton addToCartBtn, @NonNull RelativeLayout bottomLayout,
      @NonNull TextView brandLabel, @NonNull RelativeLayout brandLayout,
      @NonNull TextView brandText, @NonNull RelativeLayout cartLayout,
      @NonNull TextView categoryLabel, @NonNull RelativeLayout categoryLayout,
      @NonNull TextView categoryText, @NonNull RelativeLayout contentLayout,
      @NonNull LayoutProductDiscountBinding discountLayout, @NonNull View divider,
      @NonNull ImageButton favoriteBtn, @NonNull MaterialCardView materialCardView,
      @NonNull RelativeLayout nameLayout, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull ImageView productImage, @NonNull RelativeLayout productInfoLayout,
      @NonNull RelativeLayout productLayout,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RelativeLayout ratingLayout, @NonNull TextView referenceText,
      @NonNull ImageButton removeFromCartBtn, @NonNull TextView unitLabel,
      @NonNull RelativeLayout unitLayout, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.bottomLayout = bottomLayout;
    this.brandLabel = brandLabel;
    this.brandLayout = brandLayout;
    this.brandText = brandText;
    this.cartLayout = cartLayout;
    this.categoryLabel = categoryLabel;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.contentLayout = contentLayout;
    this.discountLayout = discountLayout;
    this.divider = divider;
    this.favoriteBtn = favoriteBtn;
    this.materialCardView = materialCardView;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.productImage = productImage;
    this.productInfoLayout = productInfoLayout;
    this.productLayout = productLayout;
    this.progressIndicator = progressIndicator;
    this.ratingLayout = ratingLayout;
    this.referenceText = referenceText;
    this.removeFromCartBtn = removeFromCartBtn;
    this.unitLabel = unitLabel;
    this.unitLayout = unitLayout;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied to the card; inside a
    // list, prefer the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself, which bind needs; attaching
    // happens separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view. Ids are
    // checked in field order, e.g. with both favoriteBtn and unit_text absent the message names
    // favoriteBtn.
    int id;
    missingId: {
      id = R.id.addToCartBtn;
      // The generic lookup result is cast on assignment, so a view of another type under this id
      // throws ClassCastException instead of taking the missing-view path.
      ImageButton addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.brand_label;
      TextView brandLabel = ViewBindings.findChildViewById(rootView, id);
      if (brandLabel == null) {
        break missingId;
      }

      id = R.id.brand_layout;
      RelativeLayout brandLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandLayout == null) {
        break missingId;
      }

      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.cart_layout;
      RelativeLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.category_layout;
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      // Looked up as a plain View and checked for null before it is passed to the nested binding.
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception from LayoutProductDiscountBinding.bind
      // leaves this method directly, skips the missing-id message below, and leaves the later ids
      // unchecked.
      LayoutProductDiscountBinding binding_discountLayout = LayoutProductDiscountBinding.bind(discountLayout);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.favoriteBtn;
      ImageButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      // Cast in the middle of the sequence: a root that is not a MaterialCardView throws
      // ClassCastException here. That happens after the ids through favoriteBtn are found but
      // before name_layout and the rest are checked.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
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

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.removeFromCartBtn;
      ImageButton removeFromCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeFromCartBtn == null) {
        break missingId;
      }

      id = R.id.unit_label;
      TextView unitLabel = ViewBindings.findChildViewById(rootView, id);
      if (unitLabel == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      RelativeLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast root is passed twice, once as rootView
      // and once as materialCardView.
      return new ListItemProductBinding((MaterialCardView) rootView, addToCartBtn, bottomLayout,
          brandLabel, brandLayout, brandText, cartLayout, categoryLabel, categoryLayout,
          categoryText, contentLayout, binding_discountLayout, divider, favoriteBtn,
          materialCardView, nameLayout, nameText, priceText, productImage, productInfoLayout,
          productLayout, progressIndicator, ratingLayout, referenceText, removeFromCartBtn,
          unitLabel, unitLayout, unitText);
    }
    // Example message: "Missing required view with ID: com.pelvitor.adgselfservice:id/addToCartBtn".
    // Mixed-case IDs such as addToCartBtn appear with their case unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
