/*
 * Connects a card-shaped unit row to typed fields for its views. Rows come from the two inflate
 * methods or from bind on an existing root, and both routes end in bind. bind looks up each
 * required child by id, fails on the first one that is absent, and otherwise builds an immutable
 * holder. The card root is exposed twice, through getRoot and through materialCardView, and both
 * refer to the same object.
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

/**
 * Instances can only come from bind, so every field is set and none changes afterwards.
 */
public final class ListItemUnitBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot and also stored as materialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView unitNameText;

  private ListItemUnitBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout detailsLayout, @NonNull MaterialCardView materialCardView,
      @NonNull TextView priceText, @NonNull View titleDivider,
      @NonNull RelativeLayout titleLayout, @NonNull TextView unitNameText) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.materialCardView = materialCardView;
    this.priceText = priceText;
    this.titleDivider = titleDivider;
    this.titleLayout = titleLayout;
    this.unitNameText = unitNameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row gets no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs; attaching is done by hand afterwards. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.list_item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUnitBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only the
      // descendants of rootView, never rootView itself. The cast needs the layout root to be a
      // MaterialCardView, or it throws ClassCastException.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unit_name_text;
      TextView unitNameText = ViewBindings.findChildViewById(rootView, id);
      if (unitNameText == null) {
        break missingId;
      }

      // Reaching here means all five lookups found a view.
      return new ListItemUnitBinding((MaterialCardView) rootView, detailsLayout, materialCardView,
          priceText, titleDivider, titleLayout, unitNameText);
    }
    // Only the first missing id is reported, because lookups run in a fixed order. If price_text
    // and unit_name_text are both absent, the message names price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
