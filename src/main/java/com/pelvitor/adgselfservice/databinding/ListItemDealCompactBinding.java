/*
 * Wraps a list_item_deal_compact view tree and keeps direct references to its card root and eleven
 * descendants, so callers read fields instead of searching by ID. Both inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up each required ID once
 * and either returns a fully populated instance or throws naming the first missing view. The
 * references are fixed at construction, so each binding stays tied to the one view tree it was
 * built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Generated class from viewBinding to replace findViewById<T>.
 */
public final class ListItemDealCompactBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object as materialCardView, because bind passes the
   * cast root to both constructor parameters.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView dealImage;

  @NonNull
  public final RelativeLayout dealInfoLayout;

  @NonNull
  public final RelativeLayout dealLayout;

  @NonNull
  public final TextView dealQuantityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RelativeLayout expirationLayout;

  @NonNull
  public final TextView expirationText;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field is always identical to
   * what getRoot returns.
   */
  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Private, so instances only come from bind, which has already checked every looked-up view for
   * null before calling.
   */
  private ListItemDealCompactBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView dealImage,
      @NonNull RelativeLayout dealInfoLayout, @NonNull RelativeLayout dealLayout,
      @NonNull TextView dealQuantityText, @NonNull TextView descriptionText,
      @NonNull RelativeLayout expirationLayout, @NonNull TextView expirationText,
      @NonNull MaterialCardView materialCardView, @NonNull ImageView productImage,
      @NonNull TextView productNameText, @NonNull RelativeLayout titleLayout) {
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
   * With no parent, the root's layout_ attributes have no container to generate LayoutParams from.
   * Use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ListItemDealCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build layout parameters for
    // the root without adding it. Because of this, the call returns the layout's own root rather
    // than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.list_item_deal_compact, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a MaterialCardView whose descendants carry all eleven IDs below. If every
   * lookup before the cast succeeds but the root is some other class, the cast throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ListItemDealCompactBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // so only the first missing view in this order is reported. For example, if content_layout is
    // present but deal_image and title_layout are both absent, the message names deal_image.
    missingId: {
      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deal_image;
      ImageView dealImage = ViewBindings.findChildViewById(rootView, id);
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
      TextView dealQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (dealQuantityText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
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

      // The card is the root itself, and findChildViewById searches only the root's children, so
      // the root is cast rather than looked up.
      MaterialCardView materialCardView = (MaterialCardView) rootView;

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      return new ListItemDealCompactBinding((MaterialCardView) rootView, contentLayout, dealImage,
          dealInfoLayout, dealLayout, dealQuantityText, descriptionText, expirationLayout,
          expirationText, materialCardView, productImage, productNameText, titleLayout);
    }
    // Converts the numeric ID into its full resource name (package, type and entry) so the
    // exception message identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
