/*
 * Inflates or wraps the activity_user_address layout and holds direct references to its
 * CoordinatorLayout root and to each child view the form uses, so callers read fields instead of
 * calling findViewById. Both inflate overloads end in bind, which is the only caller of the
 * private constructor. bind looks up every child id in a fixed order and stops at the first one
 * that is absent, turning that id into a NullPointerException that names the resource. An instance
 * is only created once every lookup has succeeded, so no public field is ever null.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityUserAddressBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its CoordinatorLayout type comes from the cast in
   * bind, so a layout whose root is another class can never produce an instance.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextInputEditText addressText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCheckBox billingAddressCheckbox;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final Spinner citySpinner;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final MaterialCheckBox defaultShippingAddressCheckbox;

  @NonNull
  public final TextInputLayout deliveryInstructionsInputLayout;

  @NonNull
  public final TextView deliveryInstructionsLabel;

  @NonNull
  public final RelativeLayout deliveryInstructionsLayout;

  @NonNull
  public final TextInputEditText deliveryInstructionsText;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final TextInputEditText nameText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final TextInputEditText phoneText;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView sectorLabel;

  @NonNull
  public final RelativeLayout sectorLayout;

  @NonNull
  public final Spinner sectorSpinner;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final RelativeLayout stateLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  @NonNull
  public final TextView zipCodeLabel;

  @NonNull
  public final RelativeLayout zipCodeLayout;

  @NonNull
  public final TextInputEditText zipCodeText;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type
   * (TextView labels, RelativeLayout rows, Spinner and TextInputEditText fields), so swapping two
   * of them in bind's call would still compile but bind the wrong views; the argument order there
   * must match this parameter list.
   */
  private ActivityUserAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull TextView addressLabel,
      @NonNull RelativeLayout addressLayout, @NonNull TextInputEditText addressText,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCheckBox billingAddressCheckbox,
      @NonNull TextView cityLabel, @NonNull RelativeLayout cityLayout, @NonNull Spinner citySpinner,
      @NonNull RelativeLayout contentLayout, @NonNull TextView countryLabel,
      @NonNull RelativeLayout countryLayout, @NonNull Spinner countrySpinner,
      @NonNull MaterialCheckBox defaultShippingAddressCheckbox,
      @NonNull TextInputLayout deliveryInstructionsInputLayout,
      @NonNull TextView deliveryInstructionsLabel,
      @NonNull RelativeLayout deliveryInstructionsLayout,
      @NonNull TextInputEditText deliveryInstructionsText,
      @NonNull TextInputLayout nameInputLayout, @NonNull TextView nameLabel,
      @NonNull RelativeLayout nameLayout, @NonNull TextInputEditText nameText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull TextView phoneLabel,
      @NonNull RelativeLayout phoneLayout, @NonNull TextInputEditText phoneText,
      @NonNull MaterialButton saveBtn, @NonNull TextView sectorLabel,
      @NonNull RelativeLayout sectorLayout, @NonNull Spinner sectorSpinner,
      @NonNull TextView stateLabel, @NonNull RelativeLayout stateLayout,
      @NonNull Spinner stateSpinner, @NonNull Toolbar toolbar,
      @NonNull TextInputLayout zipCodeInputLayout, @NonNull TextView zipCodeLabel,
      @NonNull RelativeLayout zipCodeLayout, @NonNull TextInputEditText zipCodeText) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.addressLabel = addressLabel;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.appBarLayout = appBarLayout;
    this.billingAddressCheckbox = billingAddressCheckbox;
    this.cityLabel = cityLabel;
    this.cityLayout = cityLayout;
    this.citySpinner = citySpinner;
    this.contentLayout = contentLayout;
    this.countryLabel = countryLabel;
    this.countryLayout = countryLayout;
    this.countrySpinner = countrySpinner;
    this.defaultShippingAddressCheckbox = defaultShippingAddressCheckbox;
    this.deliveryInstructionsInputLayout = deliveryInstructionsInputLayout;
    this.deliveryInstructionsLabel = deliveryInstructionsLabel;
    this.deliveryInstructionsLayout = deliveryInstructionsLayout;
    this.deliveryInstructionsText = deliveryInstructionsText;
    this.nameInputLayout = nameInputLayout;
    this.nameLabel = nameLabel;
    this.nameLayout = nameLayout;
    this.nameText = nameText;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneLabel = phoneLabel;
    this.phoneLayout = phoneLayout;
    this.phoneText = phoneText;
    this.saveBtn = saveBtn;
    this.sectorLabel = sectorLabel;
    this.sectorLayout = sectorLayout;
    this.sectorSpinner = sectorSpinner;
    this.stateLabel = stateLabel;
    this.stateLayout = stateLayout;
    this.stateSpinner = stateSpinner;
    this.toolbar = toolbar;
    this.zipCodeInputLayout = zipCodeInputLayout;
    this.zipCodeLabel = zipCodeLabel;
    this.zipCodeLayout = zipCodeLayout;
    this.zipCodeText = zipCodeText;
  }

  /**
   * Satisfies the ViewBinding contract by returning the inflated root, the view that contains
   * every referenced child.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new hierarchy is attached to nothing and gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // inflated root to find the children and to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // the addView call throws a NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view inflated elsewhere, so both
    // overloads and direct bind calls fail in the same way when an id is missing.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one produced by inflate above, and
   * returns a binding only if every expected id is found beneath it.
   */
  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block stands in for a chain of early returns. Each break skips the constructor
    // call and lands at the error path with id still holding the id that failed. For example, if
    // address_input_layout is found but address_label is not, id equals R.id.address_label when
    // control leaves the block.
    missingId: {
      // The lookups run in alphabetical order of the field names. That order only matters when
      // several ids are missing, because then the earliest one in this sequence is the one
      // reported.
      id = R.id.address_input_layout;
      // findChildViewById returns null when no descendant carries the id. Its result is cast to
      // the declared local type, so a view with the right id but an incompatible class throws
      // ClassCastException here rather than being reported as missing.
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_layout;
      RelativeLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextInputEditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each checkbox is checked for existence only; its checked state is left as the layout
      // defines it.
      id = R.id.billing_address_checkbox;
      MaterialCheckBox billingAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.city_label;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.city_layout;
      RelativeLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      // The spinners are bound without adapters or selection listeners; filling their choices is
      // outside this class.
      id = R.id.city_spinner;
      Spinner citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.country_label;
      TextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = R.id.country_layout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      // From this point on, a failure reports ids later in the alphabet, even though the views
      // found earlier were valid; nothing found so far is kept.
      id = R.id.default_shipping_address_checkbox;
      MaterialCheckBox defaultShippingAddressCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (defaultShippingAddressCheckbox == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_input_layout;
      TextInputLayout deliveryInstructionsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsInputLayout == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_label;
      TextView deliveryInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_layout;
      RelativeLayout deliveryInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.delivery_instructions_text;
      TextInputEditText deliveryInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInstructionsText == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_layout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      // The name, phone, zip code, address and delivery instructions groups each follow the same
      // four-part pattern: input layout, label, row layout and edit text, looked up one by one.
      id = R.id.name_text;
      TextInputEditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phone_input_layout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextInputEditText phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The id names are used exactly as the layout declares them, including mixed styles such as
      // saveBtn, appBarLayout and snake_case ids, so renaming an id in the layout means changing
      // it here as well.
      id = R.id.saveBtn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.sector_label;
      TextView sectorLabel = ViewBindings.findChildViewById(rootView, id);
      if (sectorLabel == null) {
        break missingId;
      }

      id = R.id.sector_layout;
      RelativeLayout sectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectorLayout == null) {
        break missingId;
      }

      id = R.id.sector_spinner;
      Spinner sectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sectorSpinner == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = ViewBindings.findChildViewById(rootView, id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RelativeLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_spinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.zip_code_input_layout;
      TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.zip_code_label;
      TextView zipCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLabel == null) {
        break missingId;
      }

      id = R.id.zip_code_layout;
      RelativeLayout zipCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeLayout == null) {
        break missingId;
      }

      // This is the final lookup. Once it succeeds, every local is non-null and in scope, which is
      // why the constructor call must stay inside the labeled block where these locals were
      // declared.
      id = R.id.zip_code_text;
      TextInputEditText zipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all children are found. A root of a
      // different class therefore fails with ClassCastException here, not with the missing-view
      // exception below.
      return new ActivityUserAddressBinding((CoordinatorLayout) rootView, addressInputLayout,
          addressLabel, addressLayout, addressText, appBarLayout, billingAddressCheckbox,
          cityLabel, cityLayout, citySpinner, contentLayout, countryLabel, countryLayout,
          countrySpinner, defaultShippingAddressCheckbox, deliveryInstructionsInputLayout,
          deliveryInstructionsLabel, deliveryInstructionsLayout, deliveryInstructionsText,
          nameInputLayout, nameLabel, nameLayout, nameText, phoneInputLayout, phoneLabel,
          phoneLayout, phoneText, saveBtn, sectorLabel, sectorLayout, sectorSpinner, stateLabel,
          stateLayout, stateSpinner, toolbar, zipCodeInputLayout, zipCodeLabel, zipCodeLayout,
          zipCodeText);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies which view is absent rather than printing
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException carrying the resource name, and no partially
    // bound instance is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
