/*
 * Binds the checkout list row from R.layout.list_item_checkout_item. inflate builds the view, and
 * bind checks, in a fixed order, that each required child exists and has the expected type. Unlike
 * the cart row, its root is a RelativeLayout that also serves as contentLayout. It adds a quantity
 * text and has no progress indicator or discount section.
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

public final class ListItemCheckoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Same object as the root; bind takes contentLayout by cast, not by id lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView unitText;

  /**
   * Private; its only caller is bind, after all seven lookups have succeeded.
   */
  private ListItemCheckoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountText, @NonNull RelativeLayout contentLayout,
      @NonNull TextView nameText, @NonNull ImageView productImage,
      @NonNull RelativeLayout productLayout, @NonNull TextView quantityText,
      @NonNull TextView referenceText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.quantityText = quantityText;
    this.referenceText = referenceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCheckoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCheckoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the row rather than the parent; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.list_item_checkout_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCheckoutItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_text;
      // A missing amount_text stops the lookups at once, so the later ids are neither checked nor
      // reported.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root is cast after amount_text is found. A root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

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

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      // quantity_text is required, so binding a layout without it fails with the missing-view
      // error.
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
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

      return new ListItemCheckoutItemBinding((RelativeLayout) rootView, amountText, contentLayout,
          nameText, productImage, productLayout, quantityText, referenceText, unitText);
    }
    // For example, if every child is present except unit_text, the message ends in id/unit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
