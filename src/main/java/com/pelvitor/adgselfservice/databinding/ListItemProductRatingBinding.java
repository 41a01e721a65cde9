/*
 * Keeps typed references to the views of a product rating list item: a customer section and an
 * opinion title and description, under a RelativeLayout root. inflate builds the tree and calls
 * bind, which finds the six required views by id in order and passes them, with the root, to the
 * private constructor. getRoot returns that RelativeLayout.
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

public final class ListItemProductRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final RelativeLayout customerLayout;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView opinionDescriptionText;

  @NonNull
  public final RelativeLayout opinionLayout;

  @NonNull
  public final TextView opinionTitleText;

  private ListItemProductRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customerImage, @NonNull RelativeLayout customerLayout,
      @NonNull TextView customerText, @NonNull TextView opinionDescriptionText,
      @NonNull RelativeLayout opinionLayout, @NonNull TextView opinionTitleText) {
    this.rootView = rootView;
    this.customerImage = customerImage;
    this.customerLayout = customerLayout;
    this.customerText = customerText;
    this.opinionDescriptionText = opinionDescriptionText;
    this.opinionLayout = opinionLayout;
    this.opinionTitleText = opinionTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout parameters; attaching is done
    // below.
    View root = inflater.inflate(R.layout.list_item_product_rating, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first missing id. For example, if customer_text is missing, the opinion
    // lookups never run and the message names customer_text.
    missingId: {
      id = R.id.customer_image;
      ImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_layout;
      RelativeLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_text;
      TextView customerText = ViewBindings.findChildViewById(rootView, id);
      if (customerText == null) {
        break missingId;
      }

      id = R.id.opinion_description_text;
      TextView opinionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (opinionDescriptionText == null) {
        break missingId;
      }

      id = R.id.opinion_layout;
      RelativeLayout opinionLayout = ViewBindings.findChildViewById(rootView, id);
      if (opinionLayout == null) {
        break missingId;
      }

      id = R.id.opinion_title_text;
      TextView opinionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (opinionTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout; unlike the card
      // layouts, the root is not exposed as a separate field.
      return new ListItemProductRatingBinding((RelativeLayout) rootView, customerImage,
          customerLayout, customerText, opinionDescriptionText, opinionLayout, opinionTitleText);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
