/*
 * Binds the list_item_deal_compact_placeholder layout using the same IDs and lookup order as the
 * compact deal item. Here, though, the image and text slots are typed as plain View, so the
 * placeholder layout may put any view class at those IDs. inflate produces the tree and hands its
 * root to bind. bind resolves every ID and either builds the binding or throws naming the first ID
 * it could not find. Callers get only View methods on the slot fields, which is enough for
 * showing, hiding or styling placeholder shapes.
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

/**
 * Generated class from viewBinding to replace findViewById<T>.
 */
public final class ListItemDealCompactPlaceholderBinding implements ViewBinding {
  /**
   * Held for getRoot. It is the same object stored in materialCardView, since bind passes the cast
   * root twice.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Declared as View, not ImageView, so whatever view class sits at deal_image in the placeholder
   * layout is accepted without a cast failure.
   */
  @NonNull
  public final View dealImage;

  @NonNull
  public final RelativeLayout dealInfoLayout;

  @NonNull
  public final RelativeLayout dealLayout;

  @NonNull
  public final View dealQuantityText;

  @NonNull
  public final View descriptionText;

  @NonNull
  public final RelativeLayout expirationLayout;

  @NonNull
  public final View expirationText;

  /**
   * Never looked up by ID. It is the root card itself, identical to getRoot's result.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final View productImage;

  @NonNull
  public final View productNameText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Reachable only through bind, which guarantees every argument was found before construction.
   */
  private ListItemDealCompactPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull View dealImage,
      @NonNull RelativeLayout dealInfoLayout, @NonNull RelativeLayout dealLayout,
      @NonNull View dealQuantityText, @NonNull View descriptionText,
      @NonNull RelativeLayout expirationLayout, @NonNull View expirationText,
      @NonNull MaterialCardView materialCardView, @NonNull View productImage,
      @NonNull View productNameText, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dealImage = dealImage;
    this.dealInfoLayout = dealInfoLayout;
    this.dealLayout = dealLayout;
    this.dealQuantityText = dealQuantityText;
    this.descriptionText = descriptionText;
    this.expirationLayout = expirationLayout;
    this.expirationText = expirationText;
    this.materialCardView = materialCardView;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so root layout_ attributes are not turned into LayoutParams. Prefer the
   * three-argument form when a container exists.
   */
  @NonNull
  public static ListItemDealCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while not attaching lets the parent generate the root's layout parameters
    // and keeps the returned view as the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.list_item_deal_compact_placeholder, parent, false);
    // parent must not be null when attachToParent is true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView containing the eleven IDs below as descendants. A
   * different root class fails at the cast once the earlier lookups have passed.
   */
  @NonNull
  public static ListItemDealCompactPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // A failed lookup exits this block with id set to the ID that failed. The report therefore
    // names only the first missing view in lookup order. For example, if expiration_layout is
    // absent, later IDs are never checked.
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

      id = R.id.deal_info_layout;
      RelativeLayout dealInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealInfoLayout == null) {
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

      // findChildViewById does not match the root itself, so the card root is cast here instead of
      // being searched for.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.product_image;
      View productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      View productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ListItemDealCompactPlaceholderBinding((MaterialCardView) rootView, contentLayout,
          dealImage, dealInfoLayout, dealLayout, dealQuantityText, descriptionText, expirationLayout,
          expirationText, materialCardView, productImage, productNameText, titleLayout);
    }
    // Turns the int ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
