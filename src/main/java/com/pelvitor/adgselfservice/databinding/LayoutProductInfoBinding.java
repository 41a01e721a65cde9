/*
 * Binds the product info layout, a RelativeLayout root with seven text fields and one nested
 * RelativeLayout, to typed fields. inflate creates the tree from the layout resource, optionally
 * adds it to a parent, and hands it to bind. bind finds all eight children by id, in declaration
 * order, before building the object. A missing child stops the process with an exception naming
 * it, so a returned instance never holds a null reference.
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

public final class LayoutProductInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView productBrandText;

  @NonNull
  public final TextView productCategoryText;

  @NonNull
  public final TextView productDescriptionText;

  /**
   * Found by id among the root's descendants rather than taken from the root, so it is a view
   * distinct from the one getRoot returns.
   */
  @NonNull
  public final RelativeLayout productInfoLayout;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView productPriceText;

  @NonNull
  public final TextView productReferenceText;

  @NonNull
  public final TextView productUnitText;

  /**
   * Private, so the only way to get an instance is through bind, which verifies all eight children
   * first.
   */
  private LayoutProductInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView productBrandText, @NonNull TextView productCategoryText,
      @NonNull TextView productDescriptionText, @NonNull RelativeLayout productInfoLayout,
      @NonNull TextView productNameText, @NonNull TextView productPriceText,
      @NonNull TextView productReferenceText, @NonNull TextView productUnitText) {
    this.rootView = rootView;
    this.productBrandText = productBrandText;
    this.productCategoryText = productCategoryText;
    this.productDescriptionText = productDescriptionText;
    this.productInfoLayout = productInfoLayout;
    this.productNameText = productNameText;
    this.productPriceText = productPriceText;
    this.productReferenceText = productReferenceText;
    this.productUnitText = productUnitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root's layout attributes unresolved and the view detached.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false; attaching, when requested, is done
   * here by addView. A null parent combined with attachToParent true fails at that addView call.
   */
  @NonNull
  public static LayoutProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is searched for in turn, and its id is stored first, so a failure can report it.
   * For example, if product_price_text is absent, the first five lookups succeed, id holds
   * R.id.product_price_text when the null is seen, and the reference and unit views are never
   * searched. The exception then names product_price_text.
   */
  @NonNull
  public static LayoutProductInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.product_brand_text;
      TextView productBrandText = ViewBindings.findChildViewById(rootView, id);
      if (productBrandText == null) {
        break missingId;
      }

      id = R.id.product_category_text;
      TextView productCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryText == null) {
        break missingId;
      }

      id = R.id.product_description_text;
      TextView productDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionText == null) {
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

      id = R.id.product_price_text;
      TextView productPriceText = ViewBindings.findChildViewById(rootView, id);
      if (productPriceText == null) {
        break missingId;
      }

      id = R.id.product_reference_text;
      TextView productReferenceText = ViewBindings.findChildViewById(rootView, id);
      if (productReferenceText == null) {
        break missingId;
      }

      id = R.id.product_unit_text;
      TextView productUnitText = ViewBindings.findChildViewById(rootView, id);
      if (productUnitText == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new LayoutProductInfoBinding((RelativeLayout) rootView, productBrandText,
          productCategoryText, productDescriptionText, productInfoLayout, productNameText,
          productPriceText, productReferenceText, productUnitText);
    }
    // Turns the id of the first missing view into its "package:id/name" resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
