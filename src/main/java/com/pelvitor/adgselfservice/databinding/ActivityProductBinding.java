/*
 * Binds the activity_product layout to typed fields. It mixes direct views with four nested
 * bindings (deals, discount, product info and units), which wrap included sub-layouts found by id.
 * bind looks each id up beneath the root in a fixed order. For a nested section it first finds the
 * plain View and then passes it to that section's own bind method, so the field holds the nested
 * binding rather than the view. mainLayout is not looked up at all; it is the root itself, so
 * mainLayout and getRoot() return the same object. Any absent id makes bind throw before an
 * instance is built.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.synnapps.carouselview.CarouselView;

public final class ActivityProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * Holds the binding for the included deals section, not its container view. Its root view is
   * reached through this binding's own getRoot.
   */
  @NonNull
  public final LayoutProductDealsBinding dealsLayout;

  @NonNull
  public final LayoutProductDiscountBinding discountLayout;

  @NonNull
  public final ImageButton favoriteBtn;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * The same object as rootView, because bind assigns the cast root here instead of looking up a
   * child.
   */
  @NonNull
  public final CoordinatorLayout mainLayout;

  @NonNull
  public final LayoutProductInfoBinding productInfoLayout;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LayoutProductUnitsBinding unitsLayout;

  /**
   * Private, and called only from bind once every view and nested binding exists.
   */
  private ActivityProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CarouselView carouselView,
      @NonNull NestedScrollView contentLayout, @NonNull LayoutProductDealsBinding dealsLayout,
      @NonNull LayoutProductDiscountBinding discountLayout, @NonNull ImageButton favoriteBtn,
      @NonNull RelativeLayout imageLayout, @NonNull CoordinatorLayout mainLayout,
      @NonNull LayoutProductInfoBinding productInfoLayout,
      @NonNull RelativeLayout productLayout, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull LayoutProductUnitsBinding unitsLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.carouselView = carouselView;
    this.contentLayout = contentLayout;
    this.dealsLayout = dealsLayout;
    this.discountLayout = discountLayout;
    this.favoriteBtn = favoriteBtn;
    this.imageLayout = imageLayout;
    this.mainLayout = mainLayout;
    this.productInfoLayout = productInfoLayout;
    this.productLayout = productLayout;
    this.shimmerView = shimmerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.unitsLayout = unitsLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view returned is always the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves id set to the failing lookup, and the code after the block turns that id
    // into the exception message.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.carouselView;
      CarouselView carouselView = ViewBindings.findChildViewById(rootView, id);
      if (carouselView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deals_layout;
      // Looked up as a plain View because only its presence matters here. The typed wrapping is
      // done by the nested bind on the next step.
      View dealsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dealsLayout == null) {
        break missingId;
      }
      // Wraps the found container in its own binding. This runs before the remaining lookups, so
      // it happens even if a later id turns out to be absent and bind then throws.
      LayoutProductDealsBinding binding_dealsLayout = LayoutProductDealsBinding.bind(dealsLayout);

      id = R.id.discount_layout;
      View discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }
      LayoutProductDiscountBinding binding_discountLayout = LayoutProductDiscountBinding.bind(discountLayout);

      id = R.id.favoriteBtn;
      ImageButton favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.image_layout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException here, before product_info_layout and the later ids are
      // checked.
      CoordinatorLayout mainLayout = (CoordinatorLayout) rootView;

      id = R.id.product_info_layout;
      View productInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayout == null) {
        break missingId;
      }
      LayoutProductInfoBinding binding_productInfoLayout = LayoutProductInfoBinding.bind(productInfoLayout);

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.units_layout;
      View unitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitsLayout == null) {
        break missingId;
      }
      // The last nested section. After it, every required id has been found, and the return below
      // builds the binding.
      LayoutProductUnitsBinding binding_unitsLayout = LayoutProductUnitsBinding.bind(unitsLayout);

      return new ActivityProductBinding((CoordinatorLayout) rootView, appBarLayout, carouselView,
          contentLayout, binding_dealsLayout, binding_discountLayout, favoriteBtn, imageLayout,
          mainLayout, binding_productInfoLayout, productLayout, shimmerView, swipeRefreshLayout,
          toolbar, binding_unitsLayout);
    }
    // Reached only through a break. For example, if units_layout is the only absent id, every
    // earlier lookup and nested bind has already run, and the message names units_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
