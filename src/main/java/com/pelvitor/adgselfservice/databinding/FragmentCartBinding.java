/*
 * Inflates or wraps the cart screen's view tree and resolves its toolbar, refresh container, list,
 * cart panel and the two included sections into final fields, so callers read views by field
 * instead of by id. inflate hands the new root to bind, which either returns a fully filled
 * binding or throws. No partly built instance can escape, because the only constructor is private
 * and is reached only after every lookup has succeeded.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

/**
 * Holds typed references into R.layout.fragment_cart, whose root must be a CoordinatorLayout.
 * bottomLayout and emptyCartLayout are bindings for included layouts, not views.
 */
public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutCartBottomBinding bottomLayout;

  @NonNull
  public final RelativeLayout cartLayout;

  @NonNull
  public final LayoutEmptyCartBinding emptyCartLayout;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views;
   * that is what makes the NonNull fields hold.
   */
  private FragmentCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutCartBottomBinding bottomLayout, @NonNull RelativeLayout cartLayout,
      @NonNull LayoutEmptyCartBinding emptyCartLayout, @NonNull RecyclerView itemsRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cartLayout = cartLayout;
    this.emptyCartLayout = emptyCartLayout;
    this.itemsRecyclerView = itemsRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returned with its CoordinatorLayout type through the covariant override of
    // ViewBinding.getRoot, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the root element are not applied at inflation;
    // a caller that needs them passes a container to the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Lookups run in field-name order; the first missing id is reported below.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself, and returns null when rootView is not a ViewGroup; in that case the first id,
      // bottom_layout, is the one reported.
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the remaining ids are checked.
      LayoutCartBottomBinding binding_bottomLayout = LayoutCartBottomBinding.bind(bottomLayout);

      id = R.id.cart_layout;
      RelativeLayout cartLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartLayout == null) {
        break missingId;
      }

      id = R.id.empty_cart_layout;
      View emptyCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartLayout == null) {
        break missingId;
      }
      LayoutEmptyCartBinding binding_emptyCartLayout = LayoutEmptyCartBinding.bind(emptyCartLayout);

      id = R.id.items_recyclerView;
      RecyclerView itemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecyclerView == null) {
        break missingId;
      }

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
      return new FragmentCartBinding((CoordinatorLayout) rootView, binding_bottomLayout,
          cartLayout, binding_emptyCartLayout, itemsRecyclerView, swipeRefreshLayout, toolbar);
    }
    // getResourceName gives the package:type/entry form. For example, if every view but the
    // toolbar is found, the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a binding with null fields, makes a layout that no longer
    // matches this class fail at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
