/*
 * Binds the filters layout, a RelativeLayout root, to six typed final fields. The inflate
 * overloads inflate the layout resource, optionally add the root to a parent and pass it to bind,
 * and bind can also be called on an existing view with this layout. bind looks up five children by
 * id, reuses the root as filtersLayout, and returns a complete binding or throws naming the first
 * missing view.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;

@SuppressWarnings("unused")
public final class LayoutFiltersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton allFiltersBtn;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Same object as rootView: bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout filtersLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout resultsLayout;

  @NonNull
  public final TextView resultsText;

  private LayoutFiltersBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton allFiltersBtn, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout filtersLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout resultsLayout, @NonNull TextView resultsText) {
    this.rootView = rootView;
    this.allFiltersBtn = allFiltersBtn;
    this.contentLayout = contentLayout;
    this.filtersLayout = filtersLayout;
    this.recyclerView = recyclerView;
    this.resultsLayout = resultsLayout;
    this.resultsText = resultsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent. Attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_filters, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiltersBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any step breaks out here with id set to that step's id. Only the first
    // missing view is reported, even if several are absent.
    missingId: {
      id = R.id.allFiltersBtn;
      MaterialButton allFiltersBtn = ViewBindings.findChildViewById(rootView, id);
      if (allFiltersBtn == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException, not the missing-id message, when the root is not a
      // RelativeLayout.
      RelativeLayout filtersLayout = (RelativeLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.results_layout;
      RelativeLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = R.id.results_text;
      TextView resultsText = ViewBindings.findChildViewById(rootView, id);
      if (resultsText == null) {
        break missingId;
      }

      return new LayoutFiltersBinding((RelativeLayout) rootView, allFiltersBtn, contentLayout,
          filtersLayout, recyclerView, resultsLayout, resultsText);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.pelvitor.adgselfservice:id/results_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
