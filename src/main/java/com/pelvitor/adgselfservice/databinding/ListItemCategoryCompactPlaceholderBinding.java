/*
 * Binds the placeholder variant of the compact category row from
 * R.layout.list_item_category_compact_placeholder. It has the same shape as the compact row,
 * except that its name slot is a plain View.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemCategoryCompactPlaceholderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView categoryLayout;

  /**
   * Typed as View rather than TextView, so any view type with id name_text is accepted, and
   * callers need a cast before setting text on it.
   */
  @NonNull
  public final View nameText;

  private ListItemCategoryCompactPlaceholderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView categoryLayout, @NonNull View nameText) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCategoryCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCategoryCompactPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below, so the returned root is always the row,
    // never the parent.
    View root = inflater.inflate(R.layout.list_item_category_compact_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCategoryCompactPlaceholderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // The root is cast before the lookup, and a root of any other type throws
      // ClassCastException.
      MaterialCardView categoryLayout = (MaterialCardView) rootView;

      id = R.id.name_text;
      // Because the target type is View, no type mismatch can fail here; only an absent id breaks
      // out.
      View nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new ListItemCategoryCompactPlaceholderBinding((MaterialCardView) rootView,
          categoryLayout, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
