/*
 * Binds a list_item_deal_detail view tree whose root is a RelativeLayout. The root itself serves
 * as contentLayout, and seven more views are found by ID. inflate builds the tree from the layout
 * resource and delegates to bind. bind either returns an instance with every field non-null or
 * throws naming the first ID it failed to find.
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

/**
 * Generated class from viewBinding to replace findViewById<T>.
 */
public final class ListItemDealDetailBinding implements ViewBinding {
  /**
   * getRoot's value. It is the same object as contentLayout, because bind passes the cast root for
   * both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Not looked up: bind assigns the root RelativeLayout itself here.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView unitText;

  /**
   * Private, so bind is the only path to an instance and all arguments are verified non-null
   * first.
   */
  private ListItemDealDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amountText, @NonNull RelativeLayout contentLayout,
      @NonNull TextView nameText, @NonNull ImageView productImage,
      @NonNull RelativeLayout productLayout, @NonNull TextView quantityText,
      @NonNull TextView referenceText, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.productImage = productImage;
    this.productLayout = productLayout;
    this.quantityText = quantityText;
    this.referenceText = referenceText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout parameters,
    // while the call still returns the layout root for bind.
    View root = inflater.inflate(R.layout.list_item_deal_detail, parent, false);
    // When attachToParent is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. The cast happens right after amount_text is found, so a
   * wrong root class fails early with ClassCastException.
   */
  @NonNull
  public static ListItemDealDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource ID.
    int id;
    // Every failed lookup breaks out here with id holding the failed ID. For example, a layout
    // lacking reference_text and unit_text reports only reference_text.
    missingId: {
      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is cast and reused as
      // contentLayout.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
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

      return new ListItemDealDetailBinding((RelativeLayout) rootView, amountText, contentLayout,
          nameText, productImage, productLayout, quantityText, referenceText, unitText);
    }
    // Resolves the ID to its full resource name so the thrown message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
