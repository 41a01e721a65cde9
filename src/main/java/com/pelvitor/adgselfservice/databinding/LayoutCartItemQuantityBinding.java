/*
 * Binds the cart item quantity control, a card whose root view is also exposed as
 * cartItemQuantityLayout, to its quantity container, its quantity text and the two image buttons.
 * Both inflate methods inflate the layout and pass its root to bind. bind checks each child in a
 * fixed order and throws with the resource name of the first one missing.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCartItemQuantityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same view as rootView; bind assigns the root to both.
   */
  @NonNull
  public final MaterialCardView cartItemQuantityLayout;

  @NonNull
  public final RelativeLayout quantityLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final ImageButton subtractQtyBtn;

  @NonNull
  public final ImageButton sumQtyBtn;

  private LayoutCartItemQuantityBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cartItemQuantityLayout,
      @NonNull RelativeLayout quantityLayout, @NonNull TextView quantityText,
      @NonNull ImageButton subtractQtyBtn, @NonNull ImageButton sumQtyBtn) {
    this.rootView = rootView;
    this.cartItemQuantityLayout = cartItemQuantityLayout;
    this.quantityLayout = quantityLayout;
    this.quantityText = quantityText;
    this.subtractQtyBtn = subtractQtyBtn;
    this.sumQtyBtn = sumQtyBtn;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartItemQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartItemQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is this layout's
    // card root, which bind then casts.
    View root = inflater.inflate(R.layout.layout_cart_item_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartItemQuantityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This view is taken from the root without any lookup, so no id is set first. That is
      // allowed because no break can occur before the next id assignment, which keeps id assigned
      // wherever the throw reads it. A root that is not a MaterialCardView throws
      // ClassCastException here.
      MaterialCardView cartItemQuantityLayout = (MaterialCardView) rootView;

      id = R.id.quantity_layout;
      RelativeLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.subtractQtyBtn;
      ImageButton subtractQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (subtractQtyBtn == null) {
        break missingId;
      }

      id = R.id.sumQtyBtn;
      ImageButton sumQtyBtn = ViewBindings.findChildViewById(rootView, id);
      if (sumQtyBtn == null) {
        break missingId;
      }

      return new LayoutCartItemQuantityBinding((MaterialCardView) rootView,
          cartItemQuantityLayout, quantityLayout, quantityText, subtractQtyBtn, sumQtyBtn);
    }
    // Example: with quantity_text present but subtractQtyBtn absent, id was last set to
    // subtractQtyBtn's id before the break, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
