/*
 * Binds the compact product rating layout to typed fields, with the same structure as the full
 * rating binding: a RelativeLayout root, a rating bar, and a text view. inflate builds the tree
 * from the compact layout resource and passes it to bind. bind checks both children by id and
 * throws, naming the first missing one, so a returned object is fully populated.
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

public final class LayoutProductRatingCompactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * The same instance as rootView; bind casts the root into this field rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout ratingLayout;

  @NonNull
  public final TextView ratingText;

  /**
   * Private; bind is the only caller, and only after both child lookups have returned non-null
   * views.
   */
  private LayoutProductRatingCompactBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutProductRatingCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductRatingCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters, but attaching is left to addView below.
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.layout_product_rating_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for ratingBar before rating_text, storing each id first. If ratingBar is missing,
   * rating_text is never looked up, and the message names ratingBar.
   */
  @NonNull
  public static LayoutProductRatingCompactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      RelativeLayout ratingLayout = (RelativeLayout) rootView;

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      return new LayoutProductRatingCompactBinding((RelativeLayout) rootView, ratingBar,
          ratingLayout, ratingText);
    }
    // Converts the id left by the failed step into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
