/*
 * Binds the dashboard layout: a RelativeLayout root holding a fragment container and a bottom
 * navigation bar. bind requires both children by id and builds the binding; if either is absent,
 * it throws a NullPointerException naming the missing id.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityDashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root view: bind fills it by casting rootView rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * A fragment host found by the nav_host_fragment_activity_dash id.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentActivityDash;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityDashBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull FragmentContainerView navHostFragmentActivityDash,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentActivityDash = navHostFragmentActivityDash;
    this.navView = navView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_dash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // container needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // If the fragment container is absent, id stays R.id.nav_host_fragment_activity_dash and the
      // nav_view lookup never runs.
      id = R.id.nav_host_fragment_activity_dash;
      FragmentContainerView navHostFragmentActivityDash = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityDash == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityDashBinding((RelativeLayout) rootView, container,
          navHostFragmentActivityDash, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
