/*
 * Holds typed references to the views of the deal-info layout, so callers can fill in a deal's
 * brand, category, image, quantity, description, price, name, reference and unit without repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up ten
 * views by id below that root and passes them, with the root, to the private constructor. bind
 * makes a binding only when every required view is found; otherwise it throws before any instance
 * exists. The fields are final, so a binding stays tied to the one view tree it was bound to.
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

public final class LayoutDealInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout, so the layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ImageView dealImage;

  /**
   * Found by id among the root's descendants rather than taken from the root, so it is a nested
   * layout distinct from rootView.
   */
  @NonNull
  public final RelativeLayout dealLayout;

  @NonNull
  public final TextView dealQuantityText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView unitText;

  private LayoutDealInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView brandText,
      @NonNull TextView categoryText, @NonNull ImageView dealImage,
      @NonNull RelativeLayout dealLayout, @NonNull TextView dealQuantityText,
      @NonNull TextView descriptionText, @NonNull TextView priceText,
      @NonNull TextView productNameText, @NonNull TextView referenceText,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.brandText = brandText;
    this.categoryText = categoryText;
    this.dealImage = dealImage;
    this.dealLayout = dealLayout;
    this.dealQuantityText = dealQuantityText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.productNameText = productNameText;
    this.referenceText = referenceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutDealInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent, when given, only supplies layout
   * params; addView does the attach afterwards. A true attachToParent with a null parent fails
   * with a NullPointerException at addView.
   */
  @NonNull
  public static LayoutDealInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDealInfoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still names the
    // view that was not found. Lookups run in field order: if both brand_text and unit_text are
    // absent, only brand_text is reported.
    int id;
    missingId: {
      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      id = R.id.category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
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

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = ViewBindings.findChildViewById(rootView, id);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new LayoutDealInfoBinding((RelativeLayout) rootView, brandText, categoryText, dealImage,
          dealLayout, dealQuantityText, descriptionText, priceText, productNameText, referenceText,
          unitText);
    }
    // getResourceName gives the full name, e.g. "com.pelvitor.adgselfservice:id/brand_text", so the
    // message shows which id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
