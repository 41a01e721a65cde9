/*
 * Holds typed references to the views of the full pending-invoice list item, so callers can fill
 * them without repeated lookups. The inflate overloads create the item view from the
 * list_item_pending_invoice layout and pass it to bind. bind can also be called directly on a view
 * inflated elsewhere. It looks up thirteen child views by id in a fixed order and builds an
 * instance. If an id is not found, it throws a NullPointerException naming the first missing one,
 * so a returned instance holds no null view.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemPendingInvoiceBinding implements ViewBinding {
  /**
   * The card at the top of the item layout; getRoot returns it, and it is the same object as
   * materialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceLabel;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final RelativeLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final RelativeLayout expirationDateLayout;

  @NonNull
  public final TextView expirationDateText;

  @NonNull
  public final TextView invoiceText;

  /**
   * Not looked up by id: bind fills it by casting the root view, so this field and rootView refer
   * to one card.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Stores the views bind has already found and checked against null; it does no lookups or checks
   * of its own.
   */
  private ListItemPendingInvoiceBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView amountLabel, @NonNull RelativeLayout amountLayout,
      @NonNull TextView amountText, @NonNull TextView balanceLabel,
      @NonNull RelativeLayout balanceLayout, @NonNull TextView balanceText,
      @NonNull TextView dateLabel, @NonNull RelativeLayout dateLayout, @NonNull TextView dateText,
      @NonNull TextView expirationDateLabel, @NonNull RelativeLayout expirationDateLayout,
      @NonNull TextView expirationDateText, @NonNull TextView invoiceText,
      @NonNull MaterialCardView materialCardView) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.balanceLabel = balanceLabel;
    this.balanceLayout = balanceLayout;
    this.balanceText = balanceText;
    this.dateLabel = dateLabel;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationDateLayout = expirationDateLayout;
    this.expirationDateText = expirationDateText;
    this.invoiceText = invoiceText;
    this.materialCardView = materialCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from a container are not applied to the inflated root;
    // inside a list or other parent, use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true LayoutInflater would return the parent rather
    // than the item view, and bind needs the item view. Passing parent still lets the root's
    // layout params be built for that container.
    View root = inflater.inflate(R.layout.list_item_pending_invoice, parent, false);
    // The view is attached by hand instead, so callers pass a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingInvoiceBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id that failed. The order of the
    // checks decides which id is reported when several are absent, e.g. with both date_label and
    // invoice_text missing the message names date_label.
    int id;
    // Any null lookup breaks out of this block; reaching the return inside it means all thirteen
    // views were found.
    missingId: {
      id = R.id.amount_label;
      // findChildViewById searches the descendants of rootView. The assignment to TextView casts
      // the generic result, so a view of another type under this id throws ClassCastException
      // instead of taking the missing-view path.
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.balance_label;
      TextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      RelativeLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_text;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.date_layout;
      RelativeLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.expiration_date_label;
      TextView expirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLabel == null) {
        break missingId;
      }

      id = R.id.expiration_date_layout;
      RelativeLayout expirationDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLayout == null) {
        break missingId;
      }

      id = R.id.expiration_date_text;
      TextView expirationDateText = ViewBindings.findChildViewById(rootView, id);
      if (expirationDateText == null) {
        break missingId;
      }

      id = R.id.invoice_text;
      TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a MaterialCardView fails
      // with ClassCastException, and only after all thirteen lookups have succeeded.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      return new ListItemPendingInvoiceBinding((MaterialCardView) rootView, amountLabel,
          amountLayout, amountText, balanceLabel, balanceLayout, balanceText, dateLabel, dateLayout,
          dateText, expirationDateLabel, expirationDateLayout, expirationDateText, invoiceText,
          materialCardView);
    }
    // getResourceName gives package:type/entry, e.g. "Missing required view with ID:
    // com.pelvitor.adgselfservice:id/amount_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
