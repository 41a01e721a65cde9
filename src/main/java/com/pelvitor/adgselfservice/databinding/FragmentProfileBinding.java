/*
 * Resolves the profile screen, whose root is the pull-to-refresh container, into bindings for its
 * customer-info, last-orders, loyalty-card and pending-invoices sections. inflate creates the view
 * tree and passes its root to bind. bind finds and binds the four sections in a fixed order and
 * then takes the refresh container from the root itself. rootView and swipeRefreshLayout therefore
 * refer to the same object.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

/**
 * Binding for fragment_profile. The root is the SwipeRefreshLayout itself, and the four cards are
 * bindings of included layouts.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutCustomerInfoBinding customerInfoLayout;

  @NonNull
  public final LayoutLastOrdersBinding lastOrdersLayout;

  @NonNull
  public final LayoutLoyaltyCardBinding loyaltyCardLayout;

  @NonNull
  public final LayoutPendingInvoicesBinding pendingInvoicesLayout;

  /**
   * The same object as rootView, exposed as a public field so callers can reach the refresh
   * container by that name.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances only come from bind once all four sections are bound.
   */
  private FragmentProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutCustomerInfoBinding customerInfoLayout,
      @NonNull LayoutLastOrdersBinding lastOrdersLayout,
      @NonNull LayoutLoyaltyCardBinding loyaltyCardLayout,
      @NonNull LayoutPendingInvoicesBinding pendingInvoicesLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.customerInfoLayout = customerInfoLayout;
    this.lastOrdersLayout = lastOrdersLayout;
    this.loyaltyCardLayout = loyaltyCardLayout;
    this.pendingInvoicesLayout = pendingInvoicesLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    // Typed as SwipeRefreshLayout through the covariant override.
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so bind gets the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The first missing id breaks out of the block and is reported below.
    int id;
    // id tracks the current lookup, so after a break it names the section that was not found.
    missingId: {
      id = R.id.customer_info_layout;
      // Lookups search only below rootView. A root that is not a ViewGroup therefore fails here,
      // with customer_info_layout reported missing.
      View customerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerInfoLayout == null) {
        break missingId;
      }
      // An incomplete customer-info section throws from this nested bind before the other sections
      // are checked.
      LayoutCustomerInfoBinding binding_customerInfoLayout = LayoutCustomerInfoBinding.bind(customerInfoLayout);

      id = R.id.last_orders_layout;
      View lastOrdersLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastOrdersLayout == null) {
        break missingId;
      }
      LayoutLastOrdersBinding binding_lastOrdersLayout = LayoutLastOrdersBinding.bind(lastOrdersLayout);

      id = R.id.loyalty_card_layout;
      View loyaltyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCardLayout == null) {
        break missingId;
      }
      LayoutLoyaltyCardBinding binding_loyaltyCardLayout = LayoutLoyaltyCardBinding.bind(loyaltyCardLayout);

      id = R.id.pending_invoices_layout;
      View pendingInvoicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingInvoicesLayout == null) {
        break missingId;
      }
      LayoutPendingInvoicesBinding binding_pendingInvoicesLayout = LayoutPendingInvoicesBinding.bind(pendingInvoicesLayout);

      // The root itself, so it is cast rather than looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Both casts are of the same view. A root that is not a SwipeRefreshLayout throws
      // ClassCastException at the first cast, after all four sections have been bound.
      return new FragmentProfileBinding((SwipeRefreshLayout) rootView, binding_customerInfoLayout,
          binding_lastOrdersLayout, binding_loyaltyCardLayout, binding_pendingInvoicesLayout,
          swipeRefreshLayout);
    }
    // The refresh container is never looked up, so the reported name is always one of the four
    // section ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
