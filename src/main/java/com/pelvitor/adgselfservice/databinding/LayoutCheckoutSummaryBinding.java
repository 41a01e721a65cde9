/*
 * Gives typed access to the checkout summary block: six rows, each a RelativeLayout holding a
 * label and a value text, for discount, item quantity, product quantity, subtotal, tax and total,
 * plus one separator view. inflate loads the layout resource and delegates to bind, which looks up
 * all nineteen child views under the root in a fixed order and throws on the first one absent. The
 * bottom checkout binding runs this bind on its included summary view, so a missing child here
 * also fails that outer bind.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class LayoutCheckoutSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the address bindings, no public field exposes the root a second
   * time.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each row has three fields, a label, its containing layout and a value text, so hiding a row
   * means working with its layout field rather than the two texts.
   */
  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView itemQuantityLabel;

  @NonNull
  public final RelativeLayout itemQuantityLayout;

  @NonNull
  public final TextView itemQuantityText;

  @NonNull
  public final TextView productQuantityLabel;

  @NonNull
  public final RelativeLayout productQuantityLayout;

  @NonNull
  public final TextView productQuantityText;

  @NonNull
  public final TextView subtotalLabel;

  @NonNull
  public final RelativeLayout subtotalLayout;

  @NonNull
  public final TextView subtotalText;

  /**
   * Declared as plain View, so any view class may carry the summary_separator id.
   */
  @NonNull
  public final View summarySeparator;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final RelativeLayout taxLayout;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final RelativeLayout totalLayout;

  @NonNull
  public final TextView totalText;

  /**
   * Takes the root plus nineteen children in the same order bind looks them up; a new row must be
   * added to the fields, this parameter list and bind together.
   */
  private LayoutCheckoutSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountText, @NonNull TextView itemQuantityLabel,
      @NonNull RelativeLayout itemQuantityLayout, @NonNull TextView itemQuantityText,
      @NonNull TextView productQuantityLabel, @NonNull RelativeLayout productQuantityLayout,
      @NonNull TextView productQuantityText, @NonNull TextView subtotalLabel,
      @NonNull RelativeLayout subtotalLayout, @NonNull TextView subtotalText,
      @NonNull View summarySeparator, @NonNull TextView taxLabel,
      @NonNull RelativeLayout taxLayout, @NonNull TextView taxText, @NonNull TextView totalLabel,
      @NonNull RelativeLayout totalLayout, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.discountLabel = discountLabel;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.itemQuantityLabel = itemQuantityLabel;
    this.itemQuantityLayout = itemQuantityLayout;
    this.itemQuantityText = itemQuantityText;
    this.productQuantityLabel = productQuantityLabel;
    this.productQuantityLayout = productQuantityLayout;
    this.productQuantityText = productQuantityText;
    this.subtotalLabel = subtotalLabel;
    this.subtotalLayout = subtotalLayout;
    this.subtotalText = subtotalText;
    this.summarySeparator = summarySeparator;
    this.taxLabel = taxLabel;
    this.taxLayout = taxLayout;
    this.taxText = taxText;
    this.totalLabel = totalLabel;
    this.totalLayout = totalLayout;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the summary root itself; when a parent is given it
    // only supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_checkout_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discount_label;
      // findChildViewById searches the views below rootView and returns null for an id not found;
      // the assignment casts the result to TextView.
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_layout;
      RelativeLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      // Lookups run in id order, discount first and total last, so a tree missing both tax_text
      // and total_text reports only tax_text.
      id = R.id.item_quantity_label;
      TextView itemQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityLabel == null) {
        break missingId;
      }

      id = R.id.item_quantity_layout;
      RelativeLayout itemQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityLayout == null) {
        break missingId;
      }

      id = R.id.item_quantity_text;
      TextView itemQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityText == null) {
        break missingId;
      }

      id = R.id.product_quantity_label;
      TextView productQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityLabel == null) {
        break missingId;
      }

      id = R.id.product_quantity_layout;
      RelativeLayout productQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityLayout == null) {
        break missingId;
      }

      id = R.id.product_quantity_text;
      TextView productQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityText == null) {
        break missingId;
      }

      id = R.id.subtotal_label;
      TextView subtotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.subtotal_layout;
      RelativeLayout subtotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLayout == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.summary_separator;
      // Looked up as a plain View, so this check fails only when the id is absent, never on the
      // view's class.
      View summarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (summarySeparator == null) {
        break missingId;
      }

      id = R.id.tax_label;
      TextView taxLabel = ViewBindings.findChildViewById(rootView, id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.tax_layout;
      RelativeLayout taxLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxLayout == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      // Total row checks come last; reaching them means every earlier row and the separator were
      // found.
      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_layout;
      RelativeLayout totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the root is cast to RelativeLayout here, which throws
      // ClassCastException if the summary root is another view class.
      return new LayoutCheckoutSummaryBinding((RelativeLayout) rootView, discountLabel,
          discountLayout, discountText, itemQuantityLabel, itemQuantityLayout, itemQuantityText,
          productQuantityLabel, productQuantityLayout, productQuantityText, subtotalLabel,
          subtotalLayout, subtotalText, summarySeparator, taxLabel, taxLayout, taxText, totalLabel,
          totalLayout, totalText);
    }
    // id still holds the failed lookup's id; for example, a tree without subtotal_text yields a
    // message ending in :id/subtotal_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null keeps every field of a returned binding
    // non-null, matching the annotations on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
