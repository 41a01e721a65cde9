/*
 * Binds the product-discount layout, a RelativeLayout root with one TextView under discount_text,
 * to a typed field. Either inflate method builds the tree from R.layout.layout_product_discount
 * and passes it to bind. With a single child, bind checks it directly rather than through a
 * labelled block, and throws NullPointerException with the ID's resource name when the child is
 * absent.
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

public final class LayoutProductDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView discountText;

  private LayoutProductDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView discountText) {
    this.rootView = rootView;
    this.discountText = discountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The view is attached below and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDiscountBinding bind(@NonNull View rootView) {
    int id = R.id.discount_text;
    TextView discountText = ViewBindings.findChildViewById(rootView, id);
    if (discountText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast follows the lookup, so a missing discount_text is reported as NullPointerException
    // before a root of the wrong type could throw ClassCastException.
    return new LayoutProductDiscountBinding((RelativeLayout) rootView, discountText);
  }
}
