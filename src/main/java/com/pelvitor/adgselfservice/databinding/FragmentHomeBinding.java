/*
 * Resolves the home screen's refresh container and toolbar, plus the deals, favorites,
 * recent-purchases and suggestions sections, each bound from the root of its included layout.
 * inflate creates the view tree and passes the root to bind. bind looks the ids up in a fixed
 * order and builds each nested binding right after its root is found. The private constructor runs
 * only when all six lookups succeed, so a returned binding never has a null field.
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

/**
 * Binding for fragment_home, whose root is a CoordinatorLayout. The four carousel fields are
 * bindings of included layouts, not views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LayoutDealsBinding dealsLayout;

  @NonNull
  public final LayoutFavoritesBinding favoritesLayout;

  @NonNull
  public final LayoutRecentPurchasesBinding recentPurchasesLayout;

  @NonNull
  public final LayoutSuggestionsBinding suggestionsLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private. Its only caller is bind, which passes views and nested bindings it has already
   * checked.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutDealsBinding dealsLayout, @NonNull LayoutFavoritesBinding favoritesLayout,
      @NonNull LayoutRecentPurchasesBinding recentPurchasesLayout,
      @NonNull LayoutSuggestionsBinding suggestionsLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dealsLayout = dealsLayout;
    this.favoritesLayout = favoritesLayout;
    this.recentPurchasesLayout = recentPurchasesLayout;
    this.suggestionsLayout = suggestionsLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The covariant return type lets callers use the root as a CoordinatorLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach, so the root element's layout_ attributes are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The first missing id breaks out of the block and is reported below.
    int id;
    // A labeled block gives every check one shared exit to the throw after it, while the success
    // path returns from inside the block.
    missingId: {
      id = R.id.deals_layout;
      // The search covers the subtrees of rootView's children and never matches rootView itself.
      // If rootView is not a ViewGroup, the lookup returns null and deals_layout is reported
      // missing.
      View dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }
      // A section whose own children are incomplete throws from this nested bind, before the
      // remaining ids of this layout are checked.
      LayoutDealsBinding binding_dealsLayout = LayoutDealsBinding.bind(dealsLayout);

      id = R.id.favorites_layout;
      View favoritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoritesLayout == null) {
        break missingId;
      }
      LayoutFavoritesBinding binding_favoritesLayout = LayoutFavoritesBinding.bind(favoritesLayout);

      id = R.id.recent_purchases_layout;
      View recentPurchasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentPurchasesLayout == null) {
        break missingId;
      }
      LayoutRecentPurchasesBinding binding_recentPurchasesLayout = LayoutRecentPurchasesBinding.bind(recentPurchasesLayout);

      id = R.id.suggestions_layout;
      View suggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLayout == null) {
        break missingId;
      }
      LayoutSuggestionsBinding binding_suggestionsLayout = LayoutSuggestionsBinding.bind(suggestionsLayout);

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

      // The cast is done only after every lookup has succeeded, so a root of the wrong type shows
      // up as ClassCastException rather than as a missing id.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, binding_dealsLayout,
          binding_favoritesLayout, binding_recentPurchasesLayout, binding_suggestionsLayout,
          swipeRefreshLayout, toolbar);
    }
    // Example: with suggestions_layout absent, the deals, favorites and recent-purchases sections
    // are found and bound first, then id is R.id.suggestions_layout and the message ends in
    // id/suggestions_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
