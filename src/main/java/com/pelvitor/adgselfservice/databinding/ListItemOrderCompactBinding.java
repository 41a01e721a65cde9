/*
 * Gives typed access to the compact order row, whose root is a RelativeLayout. bind, reached from
 * both inflate overloads, finds seven descendants by id in a fixed order, takes the root itself as
 * materialCardView, and passes them all to the private constructor. The first lookup that returns
 * null ends the search and its id is named in the thrown exception.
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

public final class ListItemOrderCompactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  /**
   * Despite its name this is a RelativeLayout, and it is the very root view, not a child.
   */
  @NonNull
  public final RelativeLayout materialCardView;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final RelativeLayout orderIdLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final RelativeLayout orderTypeLayout;

  @NonNull
  public final TextView orderTypeText;

  private ListItemOrderCompactBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull RelativeLayout materialCardView, @NonNull TextView orderIdLabel,
      @NonNull RelativeLayout orderIdLayout, @NonNull TextView orderIdText,
      @NonNull RelativeLayout orderTypeLayout, @NonNull TextView orderTypeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.materialCardView = materialCardView;
    this.orderIdLabel = orderIdLabel;
    this.orderIdLayout = orderIdLayout;
    this.orderIdText = orderIdText;
    this.orderTypeLayout = orderTypeLayout;
    this.orderTypeText = orderTypeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only supplies layout params; attachToParent true needs a
    // non-null parent for the add.
    View root = inflater.inflate(R.layout.list_item_order_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderCompactBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // id tracks the lookup in progress; with amount_text found but date_text missing, the break
      // leaves id at date_text and the message names it.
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

      // Aliases the root; the cast throws ClassCastException if the inflated or supplied root is
      // not a RelativeLayout. id still holds date_text here but is reassigned before the next
      // check.
      RelativeLayout materialCardView = (RelativeLayout) rootView;

      id = R.id.order_id_label;
      TextView orderIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLabel == null) {
        break missingId;
      }

      id = R.id.order_id_layout;
      RelativeLayout orderIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderIdLayout == null) {
        break missingId;
      }

      id = R.id.order_id_text;
      TextView orderIdText = ViewBindings.findChildViewById(rootView, id);
      if (orderIdText == null) {
        break missingId;
      }

      // Both container views are received as RelativeLayout; a view of another class under these
      // ids would throw ClassCastException on assignment.
      id = R.id.order_type_layout;
      RelativeLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.order_type_text;
      TextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeText == null) {
        break missingId;
      }

      return new ListItemOrderCompactBinding((RelativeLayout) rootView, amountText, dateText,
          materialCardView, orderIdLabel, orderIdLayout, orderIdText, orderTypeLayout,
          orderTypeText);
    }
    // The resource name reads like package:id/order_type_text, built from whichever id stopped the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
