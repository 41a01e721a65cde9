/*
 * Binds the views of the checkout bottom layout: a note field inside its input layout, an order
 * button, and an embedded summary block. Either inflate overload loads the layout resource and
 * passes its root to bind, or a caller can run bind on a tree it already holds. bind looks up each
 * required view under the root and stops at the first one that is absent, so every field of a
 * returned binding is non-null.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LayoutCheckoutBottomBinding implements ViewBinding {
  /**
   * Holds the same object as bottomLayout, because bind passes the cast root into both slots;
   * getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextInputEditText noteText;

  @NonNull
  public final TextInputLayout noteTextInputLayout;

  @NonNull
  public final MaterialButton placeOrderBtn;

  /**
   * Child binding over the included summary view, so its rows are reached as
   * summaryLayout.totalText and the like rather than through this class.
   */
  @NonNull
  public final LayoutCheckoutSummaryBinding summaryLayout;

  private LayoutCheckoutBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull TextInputEditText noteText,
      @NonNull TextInputLayout noteTextInputLayout, @NonNull MaterialButton placeOrderBtn,
      @NonNull LayoutCheckoutSummaryBinding summaryLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.noteText = noteText;
    this.noteTextInputLayout = noteTextInputLayout;
    this.placeOrderBtn = placeOrderBtn;
    this.summaryLayout = summaryLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for that parent and
    // still return the inflated root, which bind needs; attaching inside inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.layout_checkout_bottom, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is itself the bottom layout, so no lookup is needed; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout bottomLayout = (RelativeLayout) rootView;

      id = R.id.note_text;
      TextInputEditText noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.note_text_input_layout;
      TextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.placeOrderBtn;
      MaterialButton placeOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (placeOrderBtn == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own NullPointerException, and then the message names the
      // missing summary child rather than an id from this layout.
      LayoutCheckoutSummaryBinding binding_summaryLayout = LayoutCheckoutSummaryBinding.bind(summaryLayout);

      return new LayoutCheckoutBottomBinding((RelativeLayout) rootView, bottomLayout, noteText,
          noteTextInputLayout, placeOrderBtn, binding_summaryLayout);
    }
    // Turns the numeric id into its full resource name, for example
    // com.pelvitor.adgselfservice:id/note_text, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
