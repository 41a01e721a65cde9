/*
 * Binds the order-summary layout's twenty views to typed fields, so callers can fill the discount,
 * item quantity, product quantity, subtotal, tax and total rows without looking up IDs. Either
 * inflate method builds the tree from R.layout.layout_order_summary and delegates to bind. bind
 * finds each child in alphabetical field order and constructs the binding once all of them are
 * present. The first ID not found stops the lookups and becomes the message of a
 * NullPointerException. The root RelativeLayout is exposed twice, through getRoot() and through
 * summaryLayout.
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

public final class LayoutOrderSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the six rows has a label TextView, a value TextView and a RelativeLayout field, bound
   * from IDs that share the row's prefix, e.g. discount_label, discount_text and discount_layout.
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
   * This is the same object as rootView; bind performs no lookup for it.
   */
  @NonNull
  public final RelativeLayout summaryLayout;

  /**
   * Typed as plain View, so any widget under summary_separator satisfies the binding.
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
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field is non-null as annotated.
   */
  private LayoutOrderSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountLabel, @NonNull RelativeLayout discountLayout,
      @NonNull TextView discountText, @NonNull TextView itemQuantityLabel,
      @NonNull RelativeLayout itemQuantityLayout, @NonNull TextView itemQuantityText,
      @NonNull TextView productQuantityLabel, @NonNull RelativeLayout productQuantityLayout,
      @NonNull TextView productQuantityText, @NonNull TextView subtotalLabel,
      @NonNull RelativeLayout subtotalLayout, @NonNull TextView subtotalText,
      @NonNull RelativeLayout summaryLayout, @NonNull View summarySeparator,
      @NonNull TextView taxLabel, @NonNull RelativeLayout taxLayout, @NonNull TextView taxText,
      @NonNull TextView totalLabel, @NonNull RelativeLayout totalLayout,
      @NonNull TextView totalText) {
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
    this.summaryLayout = summaryLayout;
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
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at inflation time. The view is attached just
    // below and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderSummaryBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.discount_label;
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

      // The root is cast here, midway through the lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only if the twelve discount, item, product and
      // subtotal lookups before it succeeded.
      RelativeLayout summaryLayout = (RelativeLayout) rootView;

      // Looked up as View, so no narrower widget type is required under this ID.
      id = R.id.summary_separator;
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

      // The root is cast again for the rootView argument, so rootView and summaryLayout hold one
      // and the same object.
      return new LayoutOrderSummaryBinding((RelativeLayout) rootView, discountLabel, discountLayout,
          discountText, itemQuantityLabel, itemQuantityLayout, itemQuantityText, productQuantityLabel,
          productQuantityLayout, productQuantityText, subtotalLabel, subtotalLayout, subtotalText,
          summaryLayout, summarySeparator, taxLabel, taxLayout, taxText, totalLabel, totalLayout,
          totalText);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null. For example,
    // if only tax_label is absent, the thirteen lookups before it succeed and the message names
    // tax_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
