/*
 * Binds list_item_filter, whose root MaterialButton is the only bound view. It is exposed both
 * through getRoot and as filterBtn, so bind does no ID lookups and has no missing-child case.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;

/**
 * Generated class from viewBinding to replace findViewById<T>.
 */
public final class ListItemFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton filterBtn;

  private ListItemFilterBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton filterBtn) {
    this.rootView = rootView;
    this.filterBtn = filterBtn;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFilterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind could build a binding whose fields
    // are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialButton fails here with ClassCastException. Otherwise rootView
    // and filterBtn end up as the same object.
    MaterialButton filterBtn = (MaterialButton) rootView;

    return new ListItemFilterBinding((MaterialButton) rootView, filterBtn);
  }
}
