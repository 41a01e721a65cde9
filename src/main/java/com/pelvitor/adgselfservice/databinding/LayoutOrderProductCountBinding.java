/*
 * Binds the order product count layout to typed fields: a RelativeLayout root, exposed both as
 * rootView and as countLayout, holding a count TextView and an ImageView. Either inflate overload
 * inflates the layout resource and hands its root to bind. bind casts the root, finds the two
 * children by id, and returns the binding or throws naming the first one missing.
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

@SuppressWarnings("unused")
public final class LayoutOrderProductCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout countLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView imageView;

  private LayoutOrderProductCountBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout countLayout, @NonNull TextView countText,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.countText = countText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderProductCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderProductCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not the parent. Attaching
    // happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_order_product_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderProductCountBinding bind(@NonNull View rootView) {
    int id;
    // count_text is checked before imageView, so if both are absent the message names count_text.
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException, before any lookup.
      RelativeLayout countLayout = (RelativeLayout) rootView;

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new LayoutOrderProductCountBinding((RelativeLayout) rootView, countLayout, countText,
          imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
