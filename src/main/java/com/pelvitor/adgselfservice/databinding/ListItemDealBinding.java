/*
 * Binds the deal card from R.layout.list_item_deal, which has the most required children of the
 * bindings here. They form a product section, a deal section, reference and expiration parts, and
 * a RecyclerView for details. bind checks fifteen ids in a fixed order. It either returns a
 * binding that holds them all or throws with the first id that is absent.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemDealBinding implements ViewBinding {
  /**
   * The inflated card, returned by getRoot and also stored as materialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView dealImage;

  @NonNull
  public final RelativeLayout dealLayout;

  @NonNull
  public final TextView dealQuantityText;

  @NonNull
  public final TextView descriptionText;

  /**
   * Only found and stored. This binding sets no adapter or layout manager on it, so the code that
   * fills the card must do that.
   */
  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final RelativeLayout expirationLayout;

  @NonNull
  public final TextView expirationText;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final RelativeLayout referenceLayout;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView unitText;

  /**
   * Private; bind passes it the fifteen found views plus the root, which fills both rootView and
   * materialCardView.
   */
  private ListItemDealBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView dealImage,
      @NonNull RelativeLayout dealLayout, @NonNull TextView dealQuantityText,
      @NonNull TextView descriptionText, @NonNull RecyclerView detailsRecyclerView,
      @NonNull RelativeLayout expirationLayout, @NonNull TextView expirationText,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView productImage,
      @NonNull RelativeLayout productInfoLayout, @NonNull TextView productNameText,
      @NonNull RelativeLayout referenceLayout, @NonNull TextView referenceText,
      @NonNull RelativeLayout titleLayout, @NonNull TextView unitText) {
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
    this.productImage = productImage;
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

  @NonNull
  public static ListItemDealBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no layout params, so use the
    // three-argument form when a container is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the card itself. Attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      // findChildViewById returns null when no descendant has the id. A view of the wrong type
      // instead fails with ClassCastException at this assignment.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deal_image;
      ImageView dealImage = ViewBindings.findChildViewById(rootView, id);
      if (dealImage == null) {
        break missingId;
      }

      id = R.id.deal_layout;
      RelativeLayout dealLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealLayout == null) {
        break missingId;
      }

      id = R.id.deal_quantity_text;
      TextView dealQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (dealQuantityText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.details_recyclerView;
      // Typed as RecyclerView, so a view of another type with this id fails here with
      // ClassCastException rather than the missing-view error.
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.expiration_layout;
      RelativeLayout expirationLayout = ViewBindings.findChildViewById(rootView, id);
      if (expirationLayout == null) {
        break missingId;
      }

      id = R.id.expiration_text;
      TextView expirationText = ViewBindings.findChildViewById(rootView, id);
      if (expirationText == null) {
        break missingId;
      }

      // The root is cast partway through, after expiration_text. A root that is not a
      // MaterialCardView therefore throws ClassCastException only once the first eight ids have
      // passed.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      RelativeLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.reference_layout;
      RelativeLayout referenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (referenceLayout == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several parameters share a
      // type, so swapping two RelativeLayouts or two TextViews would still compile but would store
      // the wrong view in a field.
      return new ListItemDealBinding((MaterialCardView) rootView, contentLayout, dealImage,
          dealLayout, dealQuantityText, descriptionText, detailsRecyclerView, expirationLayout,
          expirationText, materialCardView, productImage, productInfoLayout, productNameText,
          referenceLayout, referenceText, titleLayout, unitText);
    }
    // For example, a layout that lacks only title_layout passes thirteen lookups and then reports
    // id/title_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
