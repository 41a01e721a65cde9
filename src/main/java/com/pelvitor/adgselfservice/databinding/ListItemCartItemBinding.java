/*
 * Binds the cart-item list row. It either inflates R.layout.list_item_cart_item or takes a view
 * that is already inflated, then looks up each required child by id and keeps it in a final field,
 * so callers can set text, images and progress on it. Both inflate overloads end in bind, and bind
 * is the only caller of the private constructor, so every instance has all eleven public
 * references set. A nested LayoutProductDiscountBinding covers the discount section, and the root
 * card is stored in materialCardView as well as being returned by getRoot.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemCartItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot can return the card without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Holds the nested binding rather than the raw included view, so the discount section's children
   * are reached through this field.
   */
  @NonNull
  public final LayoutProductDiscountBinding discountLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView unitText;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private ListItemCartItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountText, @NonNull RelativeLayout contentLayout,
      @NonNull LayoutProductDiscountBinding discountLayout,
      @NonNull MaterialCardView materialCardView, @NonNull TextView nameText,
      @NonNull ImageView productImage, @NonNull RelativeLayout productInfoLayout,
      @NonNull RelativeLayout productLayout,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView referenceText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.discountLayout = discountLayout;
    this.materialCardView = materialCardView;
    this.nameText = nameText;
    this.productImage = productImage;
    this.productInfoLayout = productInfoLayout;
    this.productLayout = productLayout;
    this.progressIndicator = progressIndicator;
    this.referenceText = referenceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot turn the root's layout_ attributes into layout
    // params, so use the three-argument form when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params. Attaching is
    // done separately below, so this call returns the row's own root and not the parent.
    View root = inflater.inflate(R.layout.list_item_cart_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_text;
      // findChildViewById returns null when no descendant has this id. If a view has the id but is
      // of another type, this assignment fails with ClassCastException instead.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }
      // The view found here is handed to LayoutProductDiscountBinding.bind, and only that nested
      // binding is kept.
      LayoutProductDiscountBinding binding_discountLayout = LayoutProductDiscountBinding.bind(discountLayout);

      // The root is cast rather than looked up because this field is the root card itself. A root
      // of another type throws ClassCastException here, but only after the three lookups above
      // have passed.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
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

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view. The same root object fills both the
      // rootView slot and the materialCardView slot.
      return new ListItemCartItemBinding((MaterialCardView) rootView, amountText, contentLayout,
          binding_discountLayout, materialCardView, nameText, productImage, productInfoLayout,
          productLayout, progressIndicator, referenceText, unitText);
    }
    // Lookups run in a fixed order, so only the first absent id is named, for example "Missing
    // required view with ID: com.pelvitor.adgselfservice:id/amount_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
