/*
 * Builds typed access to the favorites screen: a back-to-top button, a progress indicator, a
 * refresh container, a toolbar and the binding of the included product list. inflate produces the
 * view tree and passes its root to bind. bind checks the five ids in a fixed order and calls the
 * private constructor only when all were found, so every public field is non-null once a binding
 * exists.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Holds typed references into R.layout.fragment_favorites, whose root must be a
 * CoordinatorLayout. productsLayout is the binding of the included layout_products_favorites.
 */
public final class FragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton backToTopBtn;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final LayoutProductsFavoritesBinding productsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, and it calls this only with views it has already checked
   * for null.
   */
  private FragmentFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton backToTopBtn,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull LayoutProductsFavoritesBinding productsLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backToTopBtn = backToTopBtn;
    this.circularProgressIndicator = circularProgressIndicator;
    this.productsLayout = productsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned with the narrower CoordinatorLayout type through the covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container; the three-argument form lets
    // a caller supply one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so at a break it holds the id of the view that was not found.
    int id;
    // Lookups run in field-name order; the first missing id is reported below.
    missingId: {
      id = R.id.backToTopBtn;
      // findChildViewById is generic, so the cast to FloatingActionButton happens at this
      // assignment; a view with this id but another type throws ClassCastException instead of
      // being reported as missing.
      FloatingActionButton backToTopBtn = ViewBindings.findChildViewById(rootView, id);
      if (backToTopBtn == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      // The same type rule holds here: the view found under this id must be a
      // CircularProgressIndicator.
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.products_layout;
      View productsLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsLayout == null) {
        break missingId;
      }
      // Binding the included layout can throw its own missing-view error first.
      LayoutProductsFavoritesBinding binding_productsLayout = LayoutProductsFavoritesBinding.bind(productsLayout);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new FragmentFavoritesBinding((CoordinatorLayout) rootView, backToTopBtn,
          circularProgressIndicator, binding_productsLayout, swipeRefreshLayout, toolbar);
    }
    // Example: if only swipeRefreshLayout is absent, the first three lookups and the nested bind
    // succeed, id is R.id.swipeRefreshLayout at the break, and the message ends in
    // id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; any later ones surface after that one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
