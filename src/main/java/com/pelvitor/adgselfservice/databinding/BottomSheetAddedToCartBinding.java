/*
 * Wraps the views of the added-to-cart bottom sheet in one object, so callers reach the title,
 * image, product card, product image, name, price and reference texts and the two buttons through
 * fields instead of repeated id lookups. Either inflate overload builds the view tree from
 * R.layout.bottom_sheet_added_to_cart and then hands its root to bind. bind is the only place
 * instances are made. It resolves every required child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has all
 * nine fields set.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetAddedToCartBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton continueShoppingBtn;

  @NonNull
  public final MaterialButton goToCartBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView productCardView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView productReferenceText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so bind is the single path that creates a binding; it only stores references and does
   * no checks of its own.
   */
  private BottomSheetAddedToCartBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton continueShoppingBtn, @NonNull MaterialButton goToCartBtn,
      @NonNull ImageView image, @NonNull MaterialCardView productCardView,
      @NonNull ImageView productImage, @NonNull TextView productNameText,
      @NonNull TextView productPriceText, @NonNull TextView productReferenceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueShoppingBtn = continueShoppingBtn;
    this.goToCartBtn = goToCartBtn;
    this.image = image;
    this.productCardView = productCardView;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.productReferenceText = productReferenceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the top-level NestedScrollView that holds every child field, which is the view to
    // place on screen.
    return rootView;
  }

  @NonNull
  public static BottomSheetAddedToCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddedToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater build layout parameters from the parent
    // without adding the root yet; attaching happens just below, so attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.bottom_sheet_added_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddedToCartBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before its search and the block stops at the first miss, so only one
      // view is ever reported; if goToCartBtn and title_text are both absent, the message names
      // goToCartBtn.
      id = R.id.continueShoppingBtn;
      MaterialButton continueShoppingBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingBtn == null) {
        break missingId;
      }

      id = R.id.goToCartBtn;
      MaterialButton goToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCartBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.product_card_view;
      MaterialCardView productCardView = ViewBindings.findChildViewById(rootView, id);
      if (productCardView == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.product_price_text;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.product_reference_text;
      TextView productReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (productReferenceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout root is a
      // NestedScrollView and throws ClassCastException otherwise.
      return new BottomSheetAddedToCartBinding((NestedScrollView) rootView, continueShoppingBtn,
          goToCartBtn, image, productCardView, productImage, productNameText, productPriceText,
          productReferenceText, titleText);
    }
    // getResourceName returns the full name, e.g. "com.pelvitor.adgselfservice:id/title_text", which is
    // appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
