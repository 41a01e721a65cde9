/*
 * Binds the layout_customer_info_placeholder layout: a RelativeLayout root with 19 required
 * children. Its container layouts reuse ids that LayoutCustomerInfoBinding also looks up, such as
 * address_layout, while its image and text slots use ids ending in _p and are held as plain View.
 * inflate builds the tree and hands it to bind. bind checks each id in order and then either
 * builds an instance with every field non-null or throws, naming the first id it could not find.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

/**
 * View binding for the layout_customer_info_placeholder layout of the com.pelvitor.adgselfservice
 * package.
 */
public final class LayoutCustomerInfoPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields ending in P are typed View, so the layout may use any view class under those ids and
   * bind still accepts it; callers get only View methods unless they cast.
   */
  @NonNull
  public final View addressImageP;

  /**
   * Shares the id R.id.address_layout with LayoutCustomerInfoBinding; each binding searches only
   * its own root view, so the same id in both layouts is found separately in each tree.
   */
  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final View amountImageP;

  @NonNull
  public final RelativeLayout availableBalanceLayout;

  @NonNull
  public final View availableBalanceTextP;

  @NonNull
  public final RelativeLayout creditLimitLayout;

  @NonNull
  public final View creditLimitTextP;

  /**
   * The only field typed LinearLayout here; a view of another class under customer_credit_layout
   * would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout customerCreditLayout;

  @NonNull
  public final View customerImageP;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout orderAmountLayout;

  @NonNull
  public final RelativeLayout orderCountLayout;

  @NonNull
  public final View ordersImageP;

  @NonNull
  public final RelativeLayout pendingBalanceLayout;

  @NonNull
  public final View pendingBalanceTextP;

  @NonNull
  public final View phoneImageP;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final View visitImageP;

  @NonNull
  public final RelativeLayout visitLayout;

  /**
   * Private so that instances come only from bind after every lookup has succeeded; the parameters
   * follow the order of the fields.
   */
  private LayoutCustomerInfoPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull View addressImageP, @NonNull RelativeLayout addressLayout,
      @NonNull View amountImageP, @NonNull RelativeLayout availableBalanceLayout,
      @NonNull View availableBalanceTextP, @NonNull RelativeLayout creditLimitLayout,
      @NonNull View creditLimitTextP, @NonNull LinearLayout customerCreditLayout,
      @NonNull View customerImageP, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout orderAmountLayout, @NonNull RelativeLayout orderCountLayout,
      @NonNull View ordersImageP, @NonNull RelativeLayout pendingBalanceLayout,
      @NonNull View pendingBalanceTextP, @NonNull View phoneImageP,
      @NonNull RelativeLayout phoneLayout, @NonNull View visitImageP,
      @NonNull RelativeLayout visitLayout) {
    this.rootView = rootView;
    this.addressImageP = addressImageP;
    this.addressLayout = addressLayout;
    this.amountImageP = amountImageP;
    this.availableBalanceLayout = availableBalanceLayout;
    this.availableBalanceTextP = availableBalanceTextP;
    this.creditLimitLayout = creditLimitLayout;
    this.creditLimitTextP = creditLimitTextP;
    this.customerCreditLayout = customerCreditLayout;
    this.customerImageP = customerImageP;
    this.nameLayout = nameLayout;
    this.orderAmountLayout = orderAmountLayout;
    this.orderCountLayout = orderCountLayout;
    this.ordersImageP = ordersImageP;
    this.pendingBalanceLayout = pendingBalanceLayout;
    this.pendingBalanceTextP = pendingBalanceTextP;
    this.phoneImageP = phoneImageP;
    this.phoneLayout = phoneLayout;
    this.visitImageP = visitImageP;
    this.visitLayout = visitLayout;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of the placeholder tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have nothing to resolve against
   * until the caller attaches the view.
   */
  @NonNull
  public static LayoutCustomerInfoPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomerInfoPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the placeholder root itself; when
    // attachToParent is true the root is added by addView and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_customer_info_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 19 ids in the order written and stops at the first one missing, so only that id is
   * reported and later ones are never searched for.
   */
  @NonNull
  public static LayoutCustomerInfoPlaceholderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it holding the failing id; e.g.
      // if phone_image_p is absent, id equals R.id.phone_image_p when the block is left.
      id = R.id.address_image_p;
      View addressImageP = ViewBindings.findChildViewById(rootView, id);
      if (addressImageP == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.amount_image_p;
      View amountImageP = ViewBindings.findChildViewById(rootView, id);
      if (amountImageP == null) {
        break missingId;
      }

      id = R.id.available_balance_layout;
      RelativeLayout availableBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.available_balance_text_p;
      View availableBalanceTextP = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceTextP == null) {
        break missingId;
      }

      id = R.id.credit_limit_layout;
      RelativeLayout creditLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitLayout == null) {
        break missingId;
      }

      id = R.id.credit_limit_text_p;
      View creditLimitTextP = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitTextP == null) {
        break missingId;
      }

      id = R.id.customer_credit_layout;
      LinearLayout customerCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCreditLayout == null) {
        break missingId;
      }

      id = R.id.customer_image_p;
      View customerImageP = ViewBindings.findChildViewById(rootView, id);
      if (customerImageP == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.order_amount_layout;
      RelativeLayout orderAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountLayout == null) {
        break missingId;
      }

      id = R.id.order_count_layout;
      RelativeLayout orderCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCountLayout == null) {
        break missingId;
      }

      id = R.id.orders_image_p;
      View ordersImageP = ViewBindings.findChildViewById(rootView, id);
      if (ordersImageP == null) {
        break missingId;
      }

      id = R.id.pending_balance_layout;
      RelativeLayout pendingBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceLayout == null) {
        break missingId;
      }

      id = R.id.pending_balance_text_p;
      View pendingBalanceTextP = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceTextP == null) {
        break missingId;
      }

      id = R.id.phone_image_p;
      View phoneImageP = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageP == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.visit_image_p;
      View visitImageP = ViewBindings.findChildViewById(rootView, id);
      if (visitImageP == null) {
        break missingId;
      }

      id = R.id.visit_layout;
      RelativeLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast to RelativeLayout here,
      // which throws ClassCastException for any other root class.
      return new LayoutCustomerInfoPlaceholderBinding((RelativeLayout) rootView, addressImageP,
          addressLayout, amountImageP, availableBalanceLayout, availableBalanceTextP,
          creditLimitLayout, creditLimitTextP, customerCreditLayout, customerImageP, nameLayout,
          orderAmountLayout, orderCountLayout, ordersImageP, pendingBalanceLayout,
          pendingBalanceTextP, phoneImageP, phoneLayout, visitImageP, visitLayout);
    }
    // Only a break reaches this line; getResourceName converts the numeric id to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
