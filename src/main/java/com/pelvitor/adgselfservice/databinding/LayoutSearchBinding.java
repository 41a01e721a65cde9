/*
 * Wraps the search bar layout, a RelativeLayout holding a SearchView and an image button, and
 * exposes both as typed fields. Inflating goes through bind, which finds the two children by id
 * and builds the immutable holder. A missing child ends in a NullPointerException naming its id.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton scannerBtn;

  @NonNull
  public final SearchView searchView;

  private LayoutSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton scannerBtn,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.scannerBtn = scannerBtn;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes take effect only once the caller adds
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off, so the root view itself is returned; attaching is done by hand
    // below and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.scannerBtn;
      ImageButton scannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerBtn == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the AppCompat SearchView, not the framework one, so the layout must declare that
      // class; a mismatched type is not caught by the null check.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout and throws ClassCastException if it
      // is not.
      return new LayoutSearchBinding((RelativeLayout) rootView, scannerBtn, searchView);
    }
    // id names the first child whose lookup returned null; scannerBtn is checked before
    // searchView, so it is reported if both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
