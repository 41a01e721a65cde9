/*
 * Binds the list_item_deal_placeholder layout: a card root plus fifteen views found by ID. Text
 * and image slots are typed as plain View, so the layout may use any view class at those IDs.
 * detailsRecyclerView is bound as a LinearLayout. inflate builds the tree and hands the root to
 * bind. bind returns a binding with all seventeen fields non-null, or throws naming the first ID
 * it could not find. Callers can treat the slots only as generic views, which fits showing or
 * hiding placeholder shapes.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Generated class from viewBinding to replace findViewById<T>.
 */
public final class ListItemDealPlaceholderBinding implements ViewBinding {
  /**
   * getRoot's value. It is identical to materialCardView, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Declared as View, so any view class at deal_image is accepted. Only View methods are available
   * on this field.
   */
  @NonNull
  public final View dealImage;

  @NonNull
  public final RelativeLayout dealLayout;

  @NonNull
  public final View dealQuantityText;

  @NonNull
  public final View descriptionText;

  /**
   * Typed as LinearLayout under the name detailsRecyclerView. If the view at details_recyclerView
   * is of another class, bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final LinearLayout detailsRecyclerView;

  @NonNull
  public final RelativeLayout expirationLayout;

  @NonNull
  public final View expirationText;

  /**
   * Set from the root itself rather than by ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final View productImageP;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final View productNameText;

  @NonNull
  public final RelativeLayout referenceLayout;

  @NonNull
  public final View referenceText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final View unitText;

  /**
   * Private constructor reached only from bind, after every looked-up view has been checked for
   * null.
   */
  private ListItemDealPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View dealImage,
      @NonNull RelativeLayout dealLayout, @NonNull View dealQuantityText,
      @NonNull View descriptionText, @NonNull LinearLayout detailsRecyclerView,
      @NonNull RelativeLayout expirationLayout, @NonNull View expirationText,
      @NonNull MaterialCardView materialCardView, @NonNull View productImageP,
      @NonNull RelativeLayout productInfoLayout, @NonNull View productNameText,
      @NonNull RelativeLayout referenceLayout, @NonNull View referenceText,
      @NonNull RelativeLayout titleLayout, @NonNull View unitText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dealImage = dealImage;
    this.dealLayout = dealLayout;
    this.dealQuantityText = dealQuantityText;
    this.descriptionText = descriptionText;
    this.detailsRecyclerView = detailsRecyclerView;
    this.expirationLayout = expirationLayout;
    this.expirationText = expirationText;
    this.materialCardView = materialCardView;
    this.productImageP = productImageP;
    this.productInfoLayout = productInfoLayout;
    this.productNameText = productNameText;
    this.referenceLayout = referenceLayout;
    this.referenceText = referenceText;
    this.titleLayout = titleLayout;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes produce no LayoutParams. Use the
   * three-argument overload when the container is known.
   */
  @NonNull
  public static ListItemDealPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while not attaching lets the parent create the root's layout parameters and
    // keeps the returned view as the layout root, which bind requires.
    View root = inflater.inflate(R.layout.list_item_deal_placeholder, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView with all fifteen IDs below among its descendants. The cast
   * is reached only after the first eight lookups succeed, so an early missing ID is reported
   * before a wrong root type.
   */
  @NonNull
  public static ListItemDealPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // Each failed lookup leaves this block with id still set to the ID being tried, so the error
    // names the first missing view in this order. For example, if details_recyclerView is absent,
    // the message names it even when unit_text is also absent.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deal_image;
      View dealImage = ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.deal_layout;
      RelativeLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.deal_quantity_text;
      View dealQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (dealQuantityText == null) {
        break missingId;
      }

      id = R.id.description_text;
      View descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.details_recyclerView;
      LinearLayout detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.expiration_layout;
      RelativeLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expiration_text;
      View expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      // The card is the root, and findChildViewById only searches the root's children, so the root
      // is cast directly.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.product_image_p;
      View productImageP = ViewBindings.findChildViewById(rootView, id);
      if (productImageP == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      View productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.reference_layout;
      RelativeLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.reference_text;
      View referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unit_text;
      View unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      return new ListItemDealPlaceholderBinding((MaterialCardView) rootView, contentLayout,
          dealImage, dealLayout, dealQuantityText, descriptionText, detailsRecyclerView,
          expirationLayout, expirationText, materialCardView, productImageP, productInfoLayout,
          productNameText, referenceLayout, referenceText, titleLayout, unitText);
    }
    // Maps the int ID to its package:type/entry name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
