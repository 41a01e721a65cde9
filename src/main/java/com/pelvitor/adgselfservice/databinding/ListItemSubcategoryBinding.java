/*
 * Binds a subcategory list item: a MaterialCardView root holding one name TextView. inflate builds
 * the tree and calls bind, which finds the name text by id, takes the root itself as
 * subcategoryLayout, and passes both to the private constructor.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemSubcategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialCardView subcategoryLayout;

  private ListItemSubcategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView nameText, @NonNull MaterialCardView subcategoryLayout) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.subcategoryLayout = subcategoryLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSubcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout parameters; when attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.list_item_subcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSubcategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView; the cast runs after the
      // name_text check, so a missing name text is reported first.
      MaterialCardView subcategoryLayout = (MaterialCardView) rootView;

      return new ListItemSubcategoryBinding((MaterialCardView) rootView, nameText,
          subcategoryLayout);
    }
    // Only name_text can be missing at this point, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
