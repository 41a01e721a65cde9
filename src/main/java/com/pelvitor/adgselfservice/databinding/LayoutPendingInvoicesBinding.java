/*
 * Binds the pending-invoices card to typed fields. Its MaterialCardView root holds a header, a
 * title, a RecyclerView, a shimmer placeholder, an empty-results layout and a show-more button.
 * Either inflate method builds the tree from R.layout.layout_pending_invoices and delegates to
 * bind. bind looks up the seven children in alphabetical field order and builds the binding only
 * when all of them are found. No field aliases the root, so getRoot() is the only handle to the
 * card.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LayoutPendingInvoicesBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot() returns the card and callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout layoutEmptyResults;

  @NonNull
  public final RecyclerView pendingInvoicesRecyclerView;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library. This class only holds the reference
   * and never starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final MaterialButton showMoreBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Reached only from bind after all seven lookups have returned non-null views, which keeps the
   * NonNull annotations true.
   */
  private LayoutPendingInvoicesBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout layoutEmptyResults,
      @NonNull RecyclerView pendingInvoicesRecyclerView, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull MaterialButton showMoreBtn, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.layoutEmptyResults = layoutEmptyResults;
    this.pendingInvoicesRecyclerView = pendingInvoicesRecyclerView;
    this.shimmerView = shimmerView;
    this.showMoreBtn = showMoreBtn;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPendingInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPendingInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters. The manual addView
    // below runs only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_pending_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPendingInvoicesBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID for the error message.
    int id;
    missingId: {
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_empty_results;
      RelativeLayout layoutEmptyResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyResults == null) {
        break missingId;
      }

      id = R.id.pending_invoices_recyclerView;
      RecyclerView pendingInvoicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pendingInvoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      // This ID is camelCase, unlike its snake_case siblings, so R.id.showMoreBtn must match the
      // layout's ID exactly.
      id = R.id.showMoreBtn;
      MaterialButton showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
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

      // The root is cast only after all lookups, so a missing child is reported before a root of
      // the wrong type would throw ClassCastException.
      return new LayoutPendingInvoicesBinding((MaterialCardView) rootView, headerLayout,
          layoutEmptyResults, pendingInvoicesRecyclerView, shimmerView, showMoreBtn, titleLayout,
          titleText);
    }
    // Reports e.g. "com.pelvitor.adgselfservice:id/shimmer_view" when the shimmer view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
