/*
 * Gives typed access to the views of an order card whose root is a MaterialCardView. Both inflate
 * overloads end in bind, which looks up thirteen descendants by id in a fixed order and hands
 * them, with the root, to the private constructor. The first lookup that returns null stops the
 * search and its id is named in the thrown exception, so one view missing from the layout makes
 * the whole binding fail rather than leaving a null field.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deliveryImage;

  @NonNull
  public final RelativeLayout deliveryLayout;

  @NonNull
  public final TextView deliveryTitleText;

  /**
   * Same object as the root, held under a second name; bind fills it from the root cast rather
   * than from a lookup.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView orderIdLabel;

  @NonNull
  public final RelativeLayout orderIdLayout;

  @NonNull
  public final TextView orderIdText;

  @NonNull
  public final TextView orderTypeText;

  /**
   * Typed as plain View, so bind accepts any kind of view carrying this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separatorTwo;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * Takes views already checked non-null by bind; it is private so every instance comes from bind.
   */
  private ListItemOrderBinding(@NonNull MaterialCardView rootView, @NonNull TextView addressText,
      @NonNull TextView amountText, @NonNull TextView dateText, @NonNull ImageView deliveryImage,
      @NonNull RelativeLayout deliveryLayout, @NonNull TextView deliveryTitleText,
      @NonNull MaterialCardView materialCardView, @NonNull TextView orderIdLabel,
      @NonNull RelativeLayout orderIdLayout, @NonNull TextView orderIdText,
      @NonNull TextView orderTypeText, @NonNull View separator, @NonNull View separatorTwo,
      @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.deliveryImage = deliveryImage;
    this.deliveryLayout = deliveryLayout;
    this.deliveryTitleText = deliveryTitleText;
    this.materialCardView = materialCardView;
    this.orderIdLabel = orderIdLabel;
    this.orderIdLayout = orderIdLayout;
    this.orderIdText = orderIdText;
    this.orderTypeText = orderTypeText;
    this.separator = separator;
    this.separatorTwo = separatorTwo;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the add happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and id holds the one being tried; if amount_text and date_text
      // were both missing, the message would name amount_text, the first to fail.
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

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

      id = R.id.delivery_image;
      ImageView deliveryImage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryImage == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      RelativeLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_title_text;
      TextView deliveryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitleText == null) {
        break missingId;
      }

      // The card is the root itself, so this cast needs no lookup; it throws ClassCastException if
      // the root is not a MaterialCardView. id is left at delivery_title_text, but the next step
      // overwrites it before any break.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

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

      id = R.id.order_type_text;
      TextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_two;
      View separatorTwo = ViewBindings.findChildViewById(rootView, id);
      if (separatorTwo == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // Root and materialCardView are passed as the same object, so getRoot() and materialCardView
      // refer to one card.
      return new ListItemOrderBinding((MaterialCardView) rootView, addressText, amountText,
          dateText, deliveryImage, deliveryLayout, deliveryTitleText, materialCardView, orderIdLabel,
          orderIdLayout, orderIdText, orderTypeText, separator, separatorTwo, statusLayout);
    }
    // getResourceName returns the package:id/name form, e.g. ending in id/status_layout when that
    // is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
