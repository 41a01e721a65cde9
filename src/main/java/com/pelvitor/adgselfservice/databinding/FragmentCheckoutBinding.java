/*
 * Resolves the checkout screen's views into fields. The addresses container, refresh container and
 * toolbar are held as views, and the billing, shipping, pickup, bottom and empty-address sections
 * as bindings built over each included root. inflate creates the view tree and hands its root to
 * bind, which checks ids in a fixed order and builds each included binding as soon as its root is
 * found. Only then does bind call the private constructor, and any missing id ends bind with an
 * exception that names it.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

/**
 * Typed handles to the views of R.layout.fragment_checkout, rooted at a CoordinatorLayout. The
 * address, empty-state and bottom fields are bindings of included layouts, not views.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressesLayout;

  @NonNull
  public final LayoutCheckoutBillingAddressBinding billingAddressLayout;

  @NonNull
  public final LayoutCheckoutBottomBinding bottomLayout;

  @NonNull
  public final LayoutEmptyAddressesBinding emptyAddressesLayout;

  @NonNull
  public final LayoutCheckoutPickupAddressBinding pickupAddressLayout;

  @NonNull
  public final LayoutCheckoutShippingAddressBinding shippingAddressLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, once all eight lookups and the five included bindings have succeeded,
   * so no field is ever null.
   */
  private FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressesLayout,
      @NonNull LayoutCheckoutBillingAddressBinding billingAddressLayout,
      @NonNull LayoutCheckoutBottomBinding bottomLayout,
      @NonNull LayoutEmptyAddressesBinding emptyAddressesLayout,
      @NonNull LayoutCheckoutPickupAddressBinding pickupAddressLayout,
      @NonNull LayoutCheckoutShippingAddressBinding shippingAddressLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressesLayout = addressesLayout;
    this.billingAddressLayout = billingAddressLayout;
    this.bottomLayout = bottomLayout;
    this.emptyAddressesLayout = emptyAddressesLayout;
    this.pickupAddressLayout = pickupAddressLayout;
    this.shippingAddressLayout = shippingAddressLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout through the covariant override, so code that needs coordinator
    // behaviour can use it without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root element's layout_ attributes are dropped until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params and bind gets the layout root.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // The labeled block lets every failed lookup leave by break and share the single throw after
    // it, instead of repeating the throw after each check.
    missingId: {
      id = R.id.addresses_layout;
      // The lookup covers the subtrees of rootView's children, so views nested in other containers
      // are found, but the root itself never matches.
      LinearLayout addressesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressesLayout == null) {
        break missingId;
      }

      id = R.id.billing_address_layout;
      View billingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressLayout == null) {
        break missingId;
      }
      // Each included layout is bound on its own root, because the shipping and pickup layouts
      // share their child ids.
      LayoutCheckoutBillingAddressBinding binding_billingAddressLayout = LayoutCheckoutBillingAddressBinding.bind(billingAddressLayout);

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // A child missing inside the bottom section makes this nested bind throw its own exception,
      // so the ids after it in this layout are never checked.
      LayoutCheckoutBottomBinding binding_bottomLayout = LayoutCheckoutBottomBinding.bind(bottomLayout);

      id = R.id.empty_addresses_layout;
      View emptyAddressesLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyAddressesLayout == null) {
        break missingId;
      }
      LayoutEmptyAddressesBinding binding_emptyAddressesLayout = LayoutEmptyAddressesBinding.bind(emptyAddressesLayout);

      id = R.id.pickup_address_layout;
      View pickupAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupAddressLayout == null) {
        break missingId;
      }
      LayoutCheckoutPickupAddressBinding binding_pickupAddressLayout = LayoutCheckoutPickupAddressBinding.bind(pickupAddressLayout);

      id = R.id.shipping_address_layout;
      View shippingAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressLayout == null) {
        break missingId;
      }
      LayoutCheckoutShippingAddressBinding binding_shippingAddressLayout = LayoutCheckoutShippingAddressBinding.bind(shippingAddressLayout);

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

      // The unchecked cast comes last, so a root of the wrong type surfaces as ClassCastException
      // only when every id was found.
      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, addressesLayout,
          binding_billingAddressLayout, binding_bottomLayout, binding_emptyAddressesLayout,
          binding_pickupAddressLayout, binding_shippingAddressLayout, swipeRefreshLayout,
          toolbar);
    }
    // Example: with everything present except the toolbar, id is R.id.toolbar at the break and the
    // message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break. The successful path has already returned inside the block, so
    // reaching this line always means a lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
