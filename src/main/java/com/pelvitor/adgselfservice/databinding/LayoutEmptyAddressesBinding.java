/*
 * Holds typed references for the empty-addresses state: an add-address button, an image, a text
 * view and the RelativeLayout root. Each inflate overload builds the layout and hands the root to
 * bind. bind looks up the button, image and text by id and reuses the root as layoutEmptyResults.
 * It throws on the first missing view, so every field of a returned binding is set.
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
import com.google.android.material.button.MaterialButton;

public final class LayoutEmptyAddressesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addAddressBtn;

  @NonNull
  public final ImageView imageView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final TextView textView;

  private LayoutEmptyAddressesBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addAddressBtn, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutEmptyResults, @NonNull TextView textView) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.imageView = imageView;
    this.layoutEmptyResults = layoutEmptyResults;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only supplies layout params, and
    // addView attaches the root when asked.
    View root = inflater.inflate(R.layout.layout_empty_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyAddressesBinding bind(@NonNull View rootView) {
    // Lookups run as addAddressBtn, imageView, textView; id keeps the last one tried, which after
    // a break is the missing one.
    int id;
    missingId: {
      id = R.id.addAddressBtn;
      MaterialButton addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Sits between lookups but does not change id, so a later break still reports the right
      // view; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutEmptyResults = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutEmptyAddressesBinding((RelativeLayout) rootView, addAddressBtn, imageView,
          layoutEmptyResults, textView);
    }
    // e.g. "com.pelvitor.adgselfservice:id/textView" when only textView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
