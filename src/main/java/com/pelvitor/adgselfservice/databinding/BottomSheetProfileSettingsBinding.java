/*
 * Wraps the profile settings bottom sheet: a title row with text and a divider above a settings
 * content block that has its own LayoutSettingsBinding. bind treats the root view itself as the
 * bottomSheet field. It then finds content_layout and binds it through LayoutSettingsBinding.bind
 * before checking the title views, so the nested binding is built before any title lookup can
 * fail. inflate reads R.layout.bottom_sheet_profile_settings and feeds the root to bind.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class BottomSheetProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final RelativeLayout bottomSheet;

  /**
   * Nested binding for the settings content, created from the view found under content_layout.
   */
  @NonNull
  public final LayoutSettingsBinding contentLayout;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  private BottomSheetProfileSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomSheet, @NonNull LayoutSettingsBinding contentLayout,
      @NonNull View titleDivider, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
    this.titleDivider = titleDivider;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProfileSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root instead of a lookup, so it can never be reported missing; a root that
      // is not a RelativeLayout throws ClassCastException here.
      final RelativeLayout bottomSheet = (RelativeLayout) rootView;

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      // Called as soon as content_layout is found, so it runs before the title_divider,
      // title_layout and title_text lookups.
      LayoutSettingsBinding binding_contentLayout = LayoutSettingsBinding.bind(contentLayout);

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetProfileSettingsBinding((RelativeLayout) rootView, bottomSheet,
          binding_contentLayout, titleDivider, titleLayout, titleText);
    }
    // Gives a full name such as "com.pelvitor.adgselfservice:id/title_layout" for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
