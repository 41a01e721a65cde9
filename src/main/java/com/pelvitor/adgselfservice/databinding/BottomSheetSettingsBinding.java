/*
 * Wraps the settings bottom sheet, whose NestedScrollView root serves as both rootView and
 * bottomSheet and holds a settings block bound through LayoutSettingsBinding. inflate reads
 * R.layout.bottom_sheet_settings and passes the root to bind. bind's only lookup is
 * content_layout; if that is missing, it throws a NullPointerException naming it.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class BottomSheetSettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The same instance as the root, exposed under a second name.
   */
  @NonNull
  public final NestedScrollView bottomSheet;

  @NonNull
  public final LayoutSettingsBinding contentLayout;

  private BottomSheetSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull LayoutSettingsBinding contentLayout) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast from the root with no lookup; throws ClassCastException if the layout root is not a
      // NestedScrollView.
      final NestedScrollView bottomSheet = (NestedScrollView) rootView;

      id = R.id.content_layout;
      View contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      LayoutSettingsBinding binding_contentLayout = LayoutSettingsBinding.bind(contentLayout);

      return new BottomSheetSettingsBinding((NestedScrollView) rootView, bottomSheet,
          binding_contentLayout);
    }
    // id can only be content_layout here, the sole lookup, giving a name such as
    // "com.pelvitor.adgselfservice:id/content_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
