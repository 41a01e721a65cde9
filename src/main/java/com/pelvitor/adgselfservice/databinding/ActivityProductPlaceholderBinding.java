/*
 * Binds the activity_product_placeholder layout, whose four looked-up children are typed only as
 * View. A layout satisfies bind as long as views with those ids exist, whatever their class. The
 * inflate overloads create the tree and call bind. bind checks the ids in order, casts the root
 * for mainLayout and throws for the first id not found.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;

public final class ActivityProductPlaceholderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so no cast to a specific widget is made for this id or the other three
   * looked-up children.
   */
  @NonNull
  public final View carouselViewP;

  @NonNull
  public final View favoriteBtnP;

  /**
   * The root itself, cast in bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final View productInfoLayoutP;

  @NonNull
  public final View unitsLayoutP;

  /**
   * Private, so instances come only from bind once all four lookups succeeded.
   */
  private ActivityProductPlaceholderBinding(@NonNull RelativeLayout rootView,
      @NonNull View carouselViewP, @NonNull View favoriteBtnP,
      @NonNull RelativeLayout mainLayout, @NonNull View productInfoLayoutP,
      @NonNull View unitsLayoutP) {
    this.rootView = rootView;
    this.carouselViewP = carouselViewP;
    this.favoriteBtnP = favoriteBtnP;
    this.mainLayout = mainLayout;
    this.productInfoLayoutP = productInfoLayoutP;
    this.unitsLayoutP = unitsLayoutP;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated without attaching, so the result is the placeholder root itself.
    View root = inflater.inflate(R.layout.activity_product_placeholder, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any check lands on the throw below, with id naming the view that was absent.
    missingId: {
      id = R.id.carouselViewP;
      View carouselViewP = ViewBindings.findChildViewById(rootView, id);
      if (carouselViewP == null) {
        break missingId;
      }

      id = R.id.favoriteBtnP;
      View favoriteBtnP = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtnP == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups. A root of another class throws
      // ClassCastException at this step, before product_info_layout_p and units_layout_p are
      // checked.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.product_info_layout_p;
      View productInfoLayoutP = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayoutP == null) {
        break missingId;
      }

      id = R.id.units_layout_p;
      View unitsLayoutP = ViewBindings.findChildViewById(rootView, id);
      if (unitsLayoutP == null) {
        break missingId;
      }

      return new ActivityProductPlaceholderBinding((RelativeLayout) rootView, carouselViewP,
          favoriteBtnP, mainLayout, productInfoLayoutP, unitsLayoutP);
    }
    // Converts the last assigned id into its resource name. For example, if units_layout_p is
    // absent, the other three lookups have already passed and the message names units_layout_p.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
