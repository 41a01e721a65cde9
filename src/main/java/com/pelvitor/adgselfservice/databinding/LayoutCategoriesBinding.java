/*
 * Binds a category row layout: a RelativeLayout root holding an arrow image and a category image,
 * a label, two nested containers and a RecyclerView for subcategories. All six public fields are
 * found by id under the root. inflate hands the new root to bind, which either throws with the
 * resource name of the first absent id or returns a fully filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class LayoutCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final RelativeLayout categoryLayout;

  @NonNull
  public final RelativeLayout categoryNameLayout;

  /**
   * Only a reference to the list view is held; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewSubcategories;

  private LayoutCategoriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView categoryImage,
      @NonNull TextView categoryLabel, @NonNull RelativeLayout categoryLayout,
      @NonNull RelativeLayout categoryNameLayout,
      @NonNull RecyclerView recyclerViewSubcategories) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.categoryImage = categoryImage;
    this.categoryLabel = categoryLabel;
    this.categoryLayout = categoryLayout;
    this.categoryNameLayout = categoryNameLayout;
    this.recyclerViewSubcategories = recyclerViewSubcategories;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_categories, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first one that returns null breaks out with id still
    // naming it.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.category_layout;
      // categoryLayout and categoryNameLayout are separate descendants found by their own ids.
      // Neither is the root, which is cast only when the binding is built.
      RelativeLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.category_name_layout;
      RelativeLayout categoryNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewSubcategories;
      RecyclerView recyclerViewSubcategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubcategories == null) {
        break missingId;
      }

      // The cast happens only after all six lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new LayoutCategoriesBinding((RelativeLayout) rootView, arrowImage, categoryImage,
          categoryLabel, categoryLayout, categoryNameLayout, recyclerViewSubcategories);
    }
    // Example: if only recyclerViewSubcategories is absent, the five earlier lookups pass, id ends
    // on that id, and the message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
