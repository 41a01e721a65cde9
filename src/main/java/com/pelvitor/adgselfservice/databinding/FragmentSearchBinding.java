/*
 * Wraps the search screen's view tree in one object that holds typed references to its widgets and
 * to bindings of four included layouts. Both inflate methods end in bind, and bind can also take a
 * root that was inflated elsewhere. bind looks up each required child by id in a fixed order and
 * throws, naming the first one absent, so a returned binding always has every field filled.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton backToTopBtn;

  /**
   * This is a nested binding, not a view: its widgets are reached through it, and it is built by
   * that class's bind on the included layout's root.
   */
  @NonNull
  public final LayoutCategoriesCompactBinding categoriesLayout;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LayoutFiltersBinding filtersLayout;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  @NonNull
  public final LayoutProductsBinding productsLayout;

  @NonNull
  public final LayoutSearchBinding searchLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton backToTopBtn,
      @NonNull LayoutCategoriesCompactBinding categoriesLayout,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull RelativeLayout contentLayout, @NonNull LayoutFiltersBinding filtersLayout,
      @NonNull LinearProgressIndicator linearProgressIndicator,
      @NonNull LayoutProductsBinding productsLayout, @NonNull LayoutSearchBinding searchLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.backToTopBtn = backToTopBtn;
    this.categoriesLayout = categoriesLayout;
    this.circularProgressIndicator = circularProgressIndicator;
    this.contentLayout = contentLayout;
    this.filtersLayout = filtersLayout;
    this.linearProgressIndicator = linearProgressIndicator;
    this.productsLayout = productsLayout;
    this.searchLayout = searchLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. With attachToRoot false the inflater
    // returns this layout's own root, which bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw, with id still naming that
    // lookup; only a full run of lookups returns from inside.
    missingId: {
      id = R.id.backToTopBtn;
      // The result type is inferred from the variable, so a child with this id but of another
      // class throws ClassCastException instead of reaching the missing-view report.
      FloatingActionButton backToTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToTopBtn == null) {
        break missingId;
      }

      id = R.id.categories_layout;
      View categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so a view missing inside it is
      // reported by that nested bind before the later ids here are checked.
      LayoutCategoriesCompactBinding binding_categoriesLayout = LayoutCategoriesCompactBinding.bind(categoriesLayout);

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      View filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }
      LayoutFiltersBinding binding_filtersLayout = LayoutFiltersBinding.bind(filtersLayout);

      id = R.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      id = R.id.products_layout;
      View productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }
      LayoutProductsBinding binding_productsLayout = LayoutProductsBinding.bind(productsLayout);

      id = R.id.search_layout;
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      LayoutSearchBinding binding_searchLayout = LayoutSearchBinding.bind(searchLayout);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a CoordinatorLayout throws ClassCastException
      // after every lookup has passed.
      return new FragmentSearchBinding((CoordinatorLayout) rootView, backToTopBtn,
          binding_categoriesLayout, circularProgressIndicator, contentLayout,
          binding_filtersLayout, linearProgressIndicator, binding_productsLayout,
          binding_searchLayout, swipeRefreshLayout);
    }
    // Example: if filters_layout and search_layout are both absent, filters_layout is tried first,
    // so only its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
