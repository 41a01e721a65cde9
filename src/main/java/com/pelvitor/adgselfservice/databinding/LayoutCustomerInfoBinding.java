/*
 * Gives typed access to the 31 child views of the layout_customer_info layout and to its
 * RelativeLayout root. Callers either call inflate, which builds the view tree from
 * R.layout.layout_customer_info and passes it to bind, or call bind directly on a view that
 * already exists. bind looks up every child id in a fixed order. It then either passes all of them
 * to the private constructor or throws on the first one it cannot find, so every field of a
 * constructed instance is non-null. All fields are final, so one binding stays tied to one view
 * tree.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding for the layout_customer_info layout of the com.pelvitor.adgselfservice package.
 */
public final class LayoutCustomerInfoBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed RelativeLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child whose id is the snake-case form of the field name, e.g.
   * addressImage comes from R.id.address_image.
   */
  @NonNull
  public final ImageView addressImage;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView amountImage;

  @NonNull
  public final TextView availableBalanceLabel;

  @NonNull
  public final RelativeLayout availableBalanceLayout;

  @NonNull
  public final TextView availableBalanceText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView creditLimitLabel;

  @NonNull
  public final RelativeLayout creditLimitLayout;

  @NonNull
  public final TextView creditLimitText;

  /**
   * The only LinearLayout field; findChildViewById is generic, so a view of another class under
   * customer_credit_layout would fail with a ClassCastException when bind assigns it here.
   */
  @NonNull
  public final LinearLayout customerCreditLayout;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout orderAmountLayout;

  @NonNull
  public final TextView orderAmountText;

  @NonNull
  public final RelativeLayout orderCountLayout;

  @NonNull
  public final TextView orderCountText;

  @NonNull
  public final ImageView ordersImage;

  @NonNull
  public final TextView pendingBalanceLabel;

  @NonNull
  public final RelativeLayout pendingBalanceLayout;

  @NonNull
  public final TextView pendingBalanceText;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextView phoneText;

  /**
   * The only ImageButton field, and the only one whose id, R.id.settingsBtn, is used as written
   * rather than in snake case.
   */
  @NonNull
  public final ImageButton settingsBtn;

  /**
   * Container class from the imported shimmer library; bind requires it like every other child, so
   * the layout must contain it.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final ImageView visitImage;

  @NonNull
  public final RelativeLayout visitLayout;

  @NonNull
  public final TextView visitText;

  /**
   * Private so that instances come only from bind, which passes a found view for every parameter;
   * the parameters follow the same order as the fields and as the lookups in bind.
   */
  private LayoutCustomerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressImage, @NonNull RelativeLayout addressLayout,
      @NonNull TextView addressText, @NonNull ImageView amountImage,
      @NonNull TextView availableBalanceLabel, @NonNull RelativeLayout availableBalanceLayout,
      @NonNull TextView availableBalanceText, @NonNull RelativeLayout contentLayout,
      @NonNull TextView creditLimitLabel, @NonNull RelativeLayout creditLimitLayout,
      @NonNull TextView creditLimitText, @NonNull LinearLayout customerCreditLayout,
      @NonNull ImageView customerImage, @NonNull TextView customerNameText,
      @NonNull RelativeLayout nameLayout, @NonNull RelativeLayout orderAmountLayout,
      @NonNull TextView orderAmountText, @NonNull RelativeLayout orderCountLayout,
      @NonNull TextView orderCountText, @NonNull ImageView ordersImage,
      @NonNull TextView pendingBalanceLabel, @NonNull RelativeLayout pendingBalanceLayout,
      @NonNull TextView pendingBalanceText, @NonNull ImageView phoneImage,
      @NonNull RelativeLayout phoneLayout, @NonNull TextView phoneText,
      @NonNull ImageButton settingsBtn, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull ImageView visitImage, @NonNull RelativeLayout visitLayout,
      @NonNull TextView visitText) {
    this.rootView = rootView;
    this.addressImage = addressImage;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.amountImage = amountImage;
    this.availableBalanceLabel = availableBalanceLabel;
    this.availableBalanceLayout = availableBalanceLayout;
    this.availableBalanceText = availableBalanceText;
    this.contentLayout = contentLayout;
    this.creditLimitLabel = creditLimitLabel;
    this.creditLimitLayout = creditLimitLayout;
    this.creditLimitText = creditLimitText;
    this.customerCreditLayout = customerCreditLayout;
    this.customerImage = customerImage;
    this.customerNameText = customerNameText;
    this.nameLayout = nameLayout;
    this.orderAmountLayout = orderAmountLayout;
    this.orderAmountText = orderAmountText;
    this.orderCountLayout = orderCountLayout;
    this.orderCountText = orderCountText;
    this.ordersImage = ordersImage;
    this.pendingBalanceLabel = pendingBalanceLabel;
    this.pendingBalanceLayout = pendingBalanceLayout;
    this.pendingBalanceText = pendingBalanceText;
    this.phoneImage = phoneImage;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.settingsBtn = settingsBtn;
    this.shimmerView = shimmerView;
    this.visitImage = visitImage;
    this.visitLayout = visitLayout;
    this.visitText = visitText;
  }

  /**
   * Returns the root view given to bind, the top of the bound tree, rather than any of the child
   * fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ attributes against,
   * so the returned root carries no layout params from the XML until the caller attaches it
   * somewhere.
   */
  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the layout params for the root; when attachToParent is true the root is also
   * added to parent, which therefore must be non-null in that case.
   */
  @NonNull
  public static LayoutCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because inflate with true would return parent instead of the inflated
    // layout, and bind would then cast and search the wrong view; attaching is done by addView
    // below instead.
    View root = inflater.inflate(R.layout.layout_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 31 ids one at a time in the order written. The first missing one ends the search,
   * so later ids are never looked up and only that first one appears in the error. The root must
   * be a RelativeLayout, but the cast happens only after every lookup has succeeded.
   */
  @NonNull
  public static LayoutCustomerInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Example: if address_text is absent, address_image and address_layout are found, id becomes
      // R.id.address_text, the lookup returns null and the break leaves that value in id.
      id = R.id.address_image;
      // The lookup searches the descendants of rootView, not rootView itself.
      ImageView addressImage = ViewBindings.findChildViewById(rootView, id);
      if (addressImage == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.amount_image;
      ImageView amountImage = ViewBindings.findChildViewById(rootView, id);
      if (amountImage == null) {
        break missingId;
      }

      id = R.id.available_balance_label;
      TextView availableBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLabel == null) {
        break missingId;
      }

      id = R.id.available_balance_layout;
      RelativeLayout availableBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceLayout == null) {
        break missingId;
      }

      id = R.id.available_balance_text;
      TextView availableBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (availableBalanceText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.credit_limit_label;
      TextView creditLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitLabel == null) {
        break missingId;
      }

      id = R.id.credit_limit_layout;
      RelativeLayout creditLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitLayout == null) {
        break missingId;
      }

      id = R.id.credit_limit_text;
      TextView creditLimitText = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitText == null) {
        break missingId;
      }

      id = R.id.customer_credit_layout;
      LinearLayout customerCreditLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCreditLayout == null) {
        break missingId;
      }

      id = R.id.customer_image;
      ImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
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

      id = R.id.order_amount_text;
      TextView orderAmountText = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountText == null) {
        break missingId;
      }

      id = R.id.order_count_layout;
      RelativeLayout orderCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCountLayout == null) {
        break missingId;
      }

      id = R.id.order_count_text;
      TextView orderCountText = ViewBindings.findChildViewById(rootView, id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.orders_image;
      ImageView ordersImage = ViewBindings.findChildViewById(rootView, id);
      if (ordersImage == null) {
        break missingId;
      }

      id = R.id.pending_balance_label;
      TextView pendingBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceLabel == null) {
        break missingId;
      }

      id = R.id.pending_balance_layout;
      RelativeLayout pendingBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceLayout == null) {
        break missingId;
      }

      id = R.id.pending_balance_text;
      TextView pendingBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (pendingBalanceText == null) {
        break missingId;
      }

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.settingsBtn;
      ImageButton settingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtn == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.visit_image;
      ImageView visitImage = ViewBindings.findChildViewById(rootView, id);
      if (visitImage == null) {
        break missingId;
      }

      id = R.id.visit_layout;
      RelativeLayout visitLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitLayout == null) {
        break missingId;
      }

      id = R.id.visit_text;
      TextView visitText = ViewBindings.findChildViewById(rootView, id);
      if (visitText == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null; the cast throws ClassCastException if
      // the root view is of any other class.
      return new LayoutCustomerInfoBinding((RelativeLayout) rootView, addressImage, addressLayout,
          addressText, amountImage, availableBalanceLabel, availableBalanceLayout,
          availableBalanceText, contentLayout, creditLimitLabel, creditLimitLayout, creditLimitText,
          customerCreditLayout, customerImage, customerNameText, nameLayout, orderAmountLayout,
          orderAmountText, orderCountLayout, orderCountText, ordersImage, pendingBalanceLabel,
          pendingBalanceLayout, pendingBalanceText, phoneImage, phoneLayout, phoneText, settingsBtn,
          shimmerView, visitImage, visitLayout, visitText);
    }
    // Runs only after a break, because the block's only normal exit is the return above.
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
