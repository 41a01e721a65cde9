/*
 * Binds the loyalty card layout, whose root is a MaterialCardView, to seventeen typed final child
 * fields that hold labels, values, buttons, images and container layouts. Callers get an instance
 * through an inflate overload, which inflates the layout resource and passes the root to bind, or
 * by calling bind on a view that already holds this layout. bind finds each child by id in a fixed
 * order and either returns a fully populated binding or throws naming the first missing id, so no
 * field is left null.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

@SuppressWarnings("unused")
public final class LayoutLoyaltyCardBinding implements ViewBinding {
  /**
   * The root card: it is not looked up by id, only cast in bind, and it is what getRoot returns.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView availableBonusLabel;

  @NonNull
  public final RelativeLayout availableBonusLayout;

  @NonNull
  public final TextView availableBonusText;

  /**
   * barcodeBtn and qrBtn are ImageButtons, while barcodeImage and qrImage are ImageViews. The
   * generic lookup in bind fixes these types only at assignment, so a layout with another widget
   * type under these ids fails there with ClassCastException.
   */
  @NonNull
  public final ImageButton barcodeBtn;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final RelativeLayout barcodeLayout;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final ImageView loyaltyImage;

  @NonNull
  public final TextView pointsBalanceLabel;

  @NonNull
  public final RelativeLayout pointsBalanceLayout;

  @NonNull
  public final TextView pointsBalanceText;

  @NonNull
  public final ImageButton qrBtn;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RelativeLayout typeLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Private, and called only from bind, so every instance has passed all seventeen null checks.
   */
  private LayoutLoyaltyCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView availableBonusLabel, @NonNull RelativeLayout availableBonusLayout,
      @NonNull TextView availableBonusText, @NonNull ImageButton barcodeBtn,
      @NonNull ImageView barcodeImage, @NonNull RelativeLayout barcodeLayout,
      @NonNull TextView codeText, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout layoutEmptyResults, @NonNull ImageView loyaltyImage,
      @NonNull TextView pointsBalanceLabel, @NonNull RelativeLayout pointsBalanceLayout,
      @NonNull TextView pointsBalanceText, @NonNull ImageButton qrBtn, @NonNull ImageView qrImage,
      @NonNull RelativeLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.availableBonusLabel = availableBonusLabel;
    this.availableBonusLayout = availableBonusLayout;
    this.availableBonusText = availableBonusText;
    this.barcodeBtn = barcodeBtn;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.codeText = codeText;
    this.contentLayout = contentLayout;
    this.layoutEmptyResults = layoutEmptyResults;
    this.loyaltyImage = loyaltyImage;
    this.pointsBalanceLabel = pointsBalanceLabel;
    this.pointsBalanceLayout = pointsBalanceLayout;
    this.pointsBalanceText = pointsBalanceText;
    this.qrBtn = qrBtn;
    this.qrImage = qrImage;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_loyalty_card, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoyaltyCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each null result breaks out with id still set to the failed
    // id. For example, if both qr_image and type_text were absent, the lookups succeed up to
    // qrBtn, id becomes qr_image, that lookup returns null and the break fires. The message then
    // names qr_image, and type_text is never tried.
    missingId: {
      id = R.id.available_bonus_label;
      TextView availableBonusLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusLabel == null) {
        break missingId;
      }

      id = R.id.available_bonus_layout;
      RelativeLayout availableBonusLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusLayout == null) {
        break missingId;
      }

      id = R.id.available_bonus_text;
      TextView availableBonusText = ViewBindings.findChildViewById(rootView, id);
      if (availableBonusText == null) {
        break missingId;
      }

      id = R.id.barcodeBtn;
      ImageButton barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      id = R.id.barcode_image;
      ImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_layout;
      RelativeLayout barcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty_results;
      RelativeLayout layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }

      id = R.id.loyalty_image;
      ImageView loyaltyImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyImage == null) {
        break missingId;
      }

      id = R.id.points_balance_label;
      TextView pointsBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceLabel == null) {
        break missingId;
      }

      id = R.id.points_balance_layout;
      RelativeLayout pointsBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceLayout == null) {
        break missingId;
      }

      id = R.id.points_balance_text;
      TextView pointsBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (pointsBalanceText == null) {
        break missingId;
      }

      id = R.id.qrBtn;
      ImageButton qrBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrBtn == null) {
        break missingId;
      }

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.type_layout;
      RelativeLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed; a root that is not a card
      // throws ClassCastException here.
      return new LayoutLoyaltyCardBinding((MaterialCardView) rootView, availableBonusLabel,
          availableBonusLayout, availableBonusText, barcodeBtn, barcodeImage, barcodeLayout,
          codeText, contentLayout, layoutEmptyResults, loyaltyImage, pointsBalanceLabel,
          pointsBalanceLayout, pointsBalanceText, qrBtn, qrImage, typeLayout, typeText);
    }
    // Reachable only through a break. The int id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view, so a layout that drops or renames any of these ids
    // fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
