/*
 * Wraps the product footer layout, whose root is a RelativeLayout, in an object that holds typed
 * references to twelve child views and to the root. Callers get an instance either from inflate,
 * which builds the view tree from the layout resource and passes it to bind, or from bind on a
 * tree they already have. bind resolves every reference once, up front, so later code reads fields
 * instead of searching the hierarchy. If any expected child is absent, it throws instead of
 * returning a partly filled object.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutProductFooterBinding implements ViewBinding {
  /**
   * Root of the tree; it is the same object as footerLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addToCartBtn;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final RelativeLayout buttonsLayout;

  @NonNull
  public final RelativeLayout footerContentLayout;

  /**
   * This field is not found by a child lookup: bind assigns the root view itself here, so this
   * field and getRoot return the same instance.
   */
  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView oldAmountText;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialCardView quantityLayout;

  @NonNull
  public final EditText quantityText;

  @NonNull
  public final ImageButton removeFromCartBtn;

  @NonNull
  public final ImageButton subtractQtyBtn;

  @NonNull
  public final ImageButton sumQtyBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutProductFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addToCartBtn, @NonNull TextView amountText,
      @NonNull RelativeLayout buttonsLayout, @NonNull RelativeLayout footerContentLayout,
      @NonNull RelativeLayout footerLayout, @NonNull TextView oldAmountText,
      @NonNull RelativeLayout priceLayout, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull MaterialCardView quantityLayout, @NonNull EditText quantityText,
      @NonNull ImageButton removeFromCartBtn, @NonNull ImageButton subtractQtyBtn,
      @NonNull ImageButton sumQtyBtn) {
    this.rootView = rootView;
    this.addToCartBtn = addToCartBtn;
    this.amountText = amountText;
    this.buttonsLayout = buttonsLayout;
    this.footerContentLayout = footerContentLayout;
    this.footerLayout = footerLayout;
    this.oldAmountText = oldAmountText;
    this.priceLayout = priceLayout;
    this.progressIndicator = progressIndicator;
    this.quantityLayout = quantityLayout;
    this.quantityText = quantityText;
    this.removeFromCartBtn = removeFromCartBtn;
    this.subtractQtyBtn = subtractQtyBtn;
    this.sumQtyBtn = sumQtyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The tree is always inflated with attach set to false, so a given parent can still supply the
   * root's layout parameters. It is attached afterwards with addView only if requested. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static LayoutProductFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stores its id in id before each search. On
   * the first null it breaks out of the labeled block, and that id becomes part of the exception
   * message. For example, if every view up to quantity_layout is found but quantity_text is not,
   * id holds R.id.quantity_text at the break and the message names that entry. rootView must be a
   * RelativeLayout, or the casts fail with ClassCastException.
   */
  @NonNull
  public static LayoutProductFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.addToCartBtn;
      MaterialButton addToCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBtn == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      RelativeLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.footer_content_layout;
      RelativeLayout footerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerContentLayout == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than searched for, and id is not updated, because the
      // root is always present once bind runs.
      RelativeLayout footerLayout = (RelativeLayout) rootView;

      id = R.id.old_amount_text;
      TextView oldAmountText = ViewBindings.findChildViewById(rootView, id);
      if (oldAmountText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      MaterialCardView quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      EditText quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.removeFromCartBtn;
      ImageButton removeFromCartBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeFromCartBtn == null) {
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

      // Reached only when all twelve lookups succeeded, so every constructor argument is non-null.
      return new LayoutProductFooterBinding((RelativeLayout) rootView, addToCartBtn, amountText,
          buttonsLayout, footerContentLayout, footerLayout, oldAmountText, priceLayout,
          progressIndicator, quantityLayout, quantityText, removeFromCartBtn, subtractQtyBtn,
          sumQtyBtn);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id first. getResourceName gives the package-qualified "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
