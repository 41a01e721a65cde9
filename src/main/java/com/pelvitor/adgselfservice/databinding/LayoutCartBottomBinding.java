/*
 * Binds the cart's bottom bar layout, whose root also serves as one of its named fields, and
 * resolves the two amount texts, the amount container and the checkout button by id. Both inflate
 * methods funnel into bind, which throws naming the first absent id.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutCartBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final TextView amountText;

  /**
   * This refers to the same view as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final MaterialButton goToCheckoutBtn;

  @NonNull
  public final TextView oldAmountText;

  private LayoutCartBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout amountLayout, @NonNull TextView amountText,
      @NonNull RelativeLayout bottomLayout, @NonNull MaterialButton goToCheckoutBtn,
      @NonNull TextView oldAmountText) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountText = amountText;
    this.bottomLayout = bottomLayout;
    this.goToCheckoutBtn = goToCheckoutBtn;
    this.oldAmountText = oldAmountText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cart_bottom, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCartBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount_layout;
      RelativeLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root itself carries this field's view, so it is cast rather than looked up and no id
      // is recorded. A root that is not a RelativeLayout throws ClassCastException here, before
      // the remaining lookups run.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = R.id.goToCheckoutBtn;
      MaterialButton goToCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToCheckoutBtn == null) {
        break missingId;
      }

      // This check comes last, so when both this view and amount_text are absent the message names
      // amount_text.
      id = R.id.old_amount_text;
      TextView oldAmountText = ViewBindings.findChildViewById(rootView, id);
      if (oldAmountText == null) {
        break missingId;
      }

      return new LayoutCartBottomBinding((RelativeLayout) rootView, amountLayout, amountText,
          bottomLayout, goToCheckoutBtn, oldAmountText);
    }
    // This is reached only through a break, so id always holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
