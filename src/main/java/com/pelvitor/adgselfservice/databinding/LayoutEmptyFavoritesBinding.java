/*
 * Holds typed references for the empty-favorites state: the RelativeLayout root, exposed both
 * through getRoot and as layoutEmptyResults, and one text view. Each inflate overload builds the
 * layout and passes the root to bind. bind finds the text by id and throws if it is absent. With
 * only one lookup, bind reports the missing id directly instead of tracking it through a labelled
 * block.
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

public final class LayoutEmptyFavoritesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, stored under a second name; bind never looks it up by id.
   */
  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final TextView textView;

  private LayoutEmptyFavoritesBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching happens through addView, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyFavoritesBinding bind(@NonNull View rootView) {
    // The root doubles as layoutEmptyResults; a root that is not a RelativeLayout throws
    // ClassCastException before the text lookup runs.
    RelativeLayout layoutEmptyResults = (RelativeLayout) rootView;

    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The text view is the only requirement, so reaching here means the binding is complete.
    return new LayoutEmptyFavoritesBinding((RelativeLayout) rootView, layoutEmptyResults, textView);
  }
}
