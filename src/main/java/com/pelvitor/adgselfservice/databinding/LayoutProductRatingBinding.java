/*
 * Binds the product rating layout, a RelativeLayout root holding a rating bar and a text view, to
 * typed fields. inflate builds the tree and passes it to bind, which finds the two children by id
 * and throws, naming the first absent one, if either is missing. The root is exposed twice,
 * through getRoot and as ratingLayout.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class LayoutProductRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The root view itself, assigned by cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  private LayoutProductRatingBinding(@NonNull RelativeLayout rootView,
      @NonNull RatingBar ratingBar, @NonNull RelativeLayout ratingLayout,
      @NonNull TextView ratingText) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so parent only supplies layout parameters; addView then
    // attaches it if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_product_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks for ratingBar, then rating_text, setting id before each search. A null result breaks out
   * of the labeled block with id naming the missing view.
   */
  @NonNull
  public static LayoutProductRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // No lookup and no id change are needed, since the root is always present.
      RelativeLayout ratingLayout = (RelativeLayout) rootView;

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new LayoutProductRatingBinding((RelativeLayout) rootView, ratingBar, ratingLayout,
          ratingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
