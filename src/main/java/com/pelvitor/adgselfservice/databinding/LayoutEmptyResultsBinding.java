/*
 * Holds typed references for the empty-results state: the RelativeLayout root, also exposed as
 * layoutEmptyResults, and a single text view. Each inflate overload inflates the layout and hands
 * its root to bind. bind checks that the text view exists and then builds the binding. A missing
 * text view makes bind throw, so a returned binding always has both fields set.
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

public final class LayoutEmptyResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView; bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final TextView textView;

  private LayoutEmptyResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutEmptyResults, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutEmptyResults = layoutEmptyResults;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through the addView below, never by the inflater, so the
    // parent here supplies layout params alone.
    View root = inflater.inflate(R.layout.layout_empty_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyResultsBinding bind(@NonNull View rootView) {
    // Cast first, so a root of the wrong type throws ClassCastException before the text lookup.
    RelativeLayout layoutEmptyResults = (RelativeLayout) rootView;

    // R.id.textView is the same constant the favorites, cart and addresses bindings use; the
    // search covers only views under this rootView, so a textView in another layout is never
    // matched.
    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      // Throws e.g. "Missing required view with ID: com.pelvitor.adgselfservice:id/textView".
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutEmptyResultsBinding((RelativeLayout) rootView, layoutEmptyResults, textView);
  }
}
