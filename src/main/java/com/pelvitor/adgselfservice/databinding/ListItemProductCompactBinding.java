/*
 * Keeps typed references to every view of the compact product list item layout, so callers can
 * fill in a product without repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind finds each required child by id, wraps the discount section in its own
 * binding, and passes everything to the private constructor. bind can also be called directly on a
 * tree inflated elsewhere. Once built, the references never change, and getRoot returns the card
 * at the top of the tree.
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

public final class ListItemProductCompactBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LayoutProductDiscountBinding discountLayout;

  @NonNull
  public final ImageButton favoriteBtn;

  @NonNull
  public final RelativeLayout imageLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final RelativeLayout referenceLayout;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView unitText;

  private ListItemProductCompactBinding(@NonNull MaterialCardView rootView,
      @NonNull LayoutProductDiscountBinding discountLayout, @NonNull ImageButton favoriteBtn,
      @NonNull RelativeLayout imageLayout, @NonNull MaterialCardView materialCardView,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull ImageView productImage,
      @NonNull RelativeLayout ratingLayout, @NonNull RelativeLayout referenceLayout,
      @NonNull TextView referenceText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.discountLayout = discountLayout;
    this.favoriteBtn = favoriteBtn;
    this.imageLayout = imageLayout;
    this.materialCardView = materialCardView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.productImage = productImage;
    this.ratingLayout = ratingLayout;
    this.referenceLayout = referenceLayout;
    this.referenceText = referenceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductCompactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no parent layout parameters are applied; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters and
    // inflate returns the item root rather than the parent; attaching happens just below.
    View root = inflater.inflate(R.layout.list_item_product_compact, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so a parent must be
    // given whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductCompactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing id. The
    // checks run in this fixed order, so if both name_text and price_text are absent, the error
    // names name_text.
    missingId: {
      id = R.id.discount_layout;
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }
      // The discount section is bound here, before any of the remaining lookups run.
      LayoutProductDiscountBinding binding_discountLayout = LayoutProductDiscountBinding.bind(discountLayout);

      id = R.id.favoriteBtn;
      ImageButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the given tree is not a MaterialCardView; no id
      // check covers the root itself.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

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

      id = R.id.rating_layout;
      RelativeLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.reference_layout;
      RelativeLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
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

      return new ListItemProductCompactBinding((MaterialCardView) rootView, binding_discountLayout,
          favoriteBtn, imageLayout, materialCardView, nameText, priceText, productImage,
          ratingLayout, referenceLayout, referenceText, unitText);
    }
    // getResourceName gives the full package:id/name form, so the message points to the exact id
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
