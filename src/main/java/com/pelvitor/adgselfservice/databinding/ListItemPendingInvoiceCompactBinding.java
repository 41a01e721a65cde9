/*
 * Holds typed references to the three text views of the compact pending-invoice item, whose root
 * is a LinearLayout rather than a card. The inflate overloads inflate
 * list_item_pending_invoice_compact and pass the result to bind. bind checks the amount, date and
 * invoice ids in that order and throws a NullPointerException naming the first one missing.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class ListItemPendingInvoiceCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView invoiceText;

  /**
   * Receives views bind has already found non-null; unlike the full item there are no labels, row
   * layouts or card reference, only the root.
   */
  private ListItemPendingInvoiceCompactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull TextView invoiceText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.invoiceText = invoiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPendingInvoiceCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPendingInvoiceCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated item, not the parent, comes back; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_pending_invoice_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPendingInvoiceCompactBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the missing id in place for the message
    // below.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.invoice_text;
      TextView invoiceText = ViewBindings.findChildViewById(rootView, id);
      if (invoiceText == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      return new ListItemPendingInvoiceCompactBinding((LinearLayout) rootView, amountText, dateText,
          invoiceText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
