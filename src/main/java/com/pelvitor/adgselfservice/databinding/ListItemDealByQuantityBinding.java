/*
 * Binds the per-quantity deal card from R.layout.list_item_deal_by_quantity: a title, a divider, a
 * price and a details layout inside a root card. inflate always goes through bind. bind checks the
 * five ids in order and either returns the binding or throws, naming the first one missing.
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

public final class ListItemDealByQuantityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dealTitle;

  /**
   * This binding holds the container itself and none of the views inside it.
   */
  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as a plain View, so any view type with id title_divider is accepted.
   */
  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleLayout;

  private ListItemDealByQuantityBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dealTitle, @NonNull RelativeLayout detailsLayout,
      @NonNull MaterialCardView materialCardView, @NonNull TextView priceText,
      @NonNull View titleDivider, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.dealTitle = dealTitle;
    this.detailsLayout = detailsLayout;
    this.materialCardView = materialCardView;
    this.priceText = priceText;
    this.titleDivider = titleDivider;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDealByQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealByQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card. The parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.list_item_deal_by_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDealByQuantityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.deal_title;
      TextView dealTitle = ViewBindings.findChildViewById(rootView, id);
      if (dealTitle == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The root card is cast, not looked up. A root of another type throws ClassCastException
      // once deal_title and details_layout have been found.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_divider;
      // Because the target type is View, only an absent id can make this step fail.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ListItemDealByQuantityBinding((MaterialCardView) rootView, dealTitle, detailsLayout,
          materialCardView, priceText, titleDivider, titleLayout);
    }
    // For example, a layout missing both price_text and title_layout reports only price_text,
    // because price_text is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
