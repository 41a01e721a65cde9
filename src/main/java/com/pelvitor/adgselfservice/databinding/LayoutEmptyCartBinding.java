/*
 * Holds typed references for the empty-cart state: a go-to-search button, an image, a text view
 * and the RelativeLayout root. Each inflate overload creates the layout and passes its root to
 * bind. bind finds the button, image and text by id, reuses the root as layoutEmptyResults and
 * only then builds the binding. If any lookup fails, bind throws instead of returning.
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

public final class LayoutEmptyCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton goToSearchBtn;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the root itself, not a separately found view, so it always equals what getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final TextView textView;

  private LayoutEmptyCartBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton goToSearchBtn, @NonNull ImageView imageView,
      @NonNull RelativeLayout layoutEmptyResults, @NonNull TextView textView) {
    this.rootView = rootView;
    this.goToSearchBtn = goToSearchBtn;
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
  public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent only lends layout params, and addView
    // attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so a layout lacking both goToSearchBtn and textView reports
      // goToSearchBtn.
      id = R.id.goToSearchBtn;
      MaterialButton goToSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToSearchBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken directly from the root with no id check, and it leaves id unchanged for the textView
      // lookup below.
      RelativeLayout layoutEmptyResults = (RelativeLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutEmptyCartBinding((RelativeLayout) rootView, goToSearchBtn, imageView,
          layoutEmptyResults, textView);
    }
    // id is goToSearchBtn, imageView or textView, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
