/*
 * Holds references to the views of the placeholder form of the pending-invoice card. It keeps the
 * four row layouts and the invoice view of the full item but none of its labels or value texts.
 * inflate builds list_item_pending_invoice_placeholder and passes it to bind. bind looks up the
 * amount, balance, date and expiration-date layouts, then invoice_text, and throws a
 * NullPointerException with the name of the first missing id.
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

public final class ListItemPendingInvoicePlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final RelativeLayout expirationDateLayout;

  /**
   * Typed as plain View, unlike the TextView under the same id in the full item, so the
   * placeholder layout may put any view type there and callers get only View methods.
   */
  @NonNull
  public final View invoiceText;

  /**
   * Same card as rootView; bind takes it from the cast root rather than from an id lookup.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  private ListItemPendingInvoicePlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout amountLayout, @NonNull RelativeLayout balanceLayout,
      @NonNull RelativeLayout dateLayout, @NonNull RelativeLayout expirationDateLayout,
      @NonNull View invoiceText, @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.balanceLayout = balanceLayout;
    this.dateLayout = dateLayout;
    this.expirationDateLayout = expirationDateLayout;
    this.invoiceText = invoiceText;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingInvoicePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingInvoicePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card itself; attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pending_invoice_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingInvoicePlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the five lookups breaks out here with id still holding that lookup's id.
    missingId: {
      id = R.id.amount_layout;
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.expiration_date_layout;
      RelativeLayout expirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = R.id.invoice_text;
      View invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      // Cast after all five lookups, so a root of another type throws ClassCastException rather
      // than the missing-view exception.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      return new ListItemPendingInvoicePlaceholderBinding((MaterialCardView) rootView, amountLayout,
          balanceLayout, dateLayout, expirationDateLayout, invoiceText, materialCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
