/*
 * Binds the dialog_failed layout to typed fields: an OK button, an icon image, title and message
 * texts, and the RelativeLayouts iconLayout, infoLayout and tittleLayout under a RelativeLayout
 * root. Both inflate overloads build the tree and pass it to bind, which also accepts a tree the
 * caller already holds. Each child is resolved once, so every public field is non-null and fixed
 * afterwards.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;

public final class DialogFailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView messageTxt;

  /**
   * This is the same object as the root view, since bind takes it by casting rootView.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView titleTxt;

  /**
   * The field is named after R.id.tittle_layout, the ID bind looks up for it.
   */
  @NonNull
  public final RelativeLayout tittleLayout;

  private DialogFailedBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnOk,
      @NonNull RelativeLayout iconLayout, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout infoLayout, @NonNull TextView messageTxt,
      @NonNull RelativeLayout parentLayout, @NonNull TextView titleTxt,
      @NonNull RelativeLayout tittleLayout) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.iconLayout = iconLayout;
    this.imgIcon = imgIcon;
    this.infoLayout = infoLayout;
    this.messageTxt = messageTxt;
    this.parentLayout = parentLayout;
    this.titleTxt = titleTxt;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params without
    // attaching it. The addView below attaches it and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id set to that view's ID. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      RelativeLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.messageTxt;
      TextView messageTxt = ViewBindings.findChildViewById(rootView, id);
      if (messageTxt == null) {
        break missingId;
      }

      // The root is not looked up. The cast throws ClassCastException if it is not a
      // RelativeLayout.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.tittle_layout;
      RelativeLayout tittleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tittleLayout == null) {
        break missingId;
      }

      return new DialogFailedBinding((RelativeLayout) rootView, btnOk, iconLayout, imgIcon,
          infoLayout, messageTxt, parentLayout, titleTxt, tittleLayout);
    }
    // getResourceName turns the ID into a name like package:id/titleTxt for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
