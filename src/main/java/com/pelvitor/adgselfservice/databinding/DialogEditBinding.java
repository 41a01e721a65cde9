/*
 * Binds the dialog_edit layout to typed fields: yes and no buttons, the LinearLayout
 * buttonsLayout, an EditText, an icon image, title and message texts, and two RelativeLayouts, all
 * under a ScrollView root. Both inflate overloads build the tree and hand it to bind, which also
 * takes a tree the caller already holds. Every child is resolved once, so each public field is
 * non-null and fixed for the object's life.
 */
package com.pelvitor.adgselfservice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvitor.adgselfservice.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEditBinding implements ViewBinding {
  /**
   * This root is typed as ScrollView, unlike the RelativeLayout roots of the other dialog
   * bindings, so getRoot returns a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final MaterialButton btnYes;

  /**
   * Here buttons_layout is a LinearLayout, while the progress spinner binding looks up the same ID
   * as a RelativeLayout. Code shared between the two must not assume one type.
   */
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final TextView messageTxt;

  /**
   * This is the ScrollView root itself, not a separate child.
   */
  @NonNull
  public final ScrollView parentLayout;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final RelativeLayout tittleLayout;

  private DialogEditBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnNo,
      @NonNull MaterialButton btnYes, @NonNull LinearLayout buttonsLayout,
      @NonNull EditText editText, @NonNull ImageView imgIcon, @NonNull RelativeLayout infoLayout,
      @NonNull TextView messageTxt, @NonNull ScrollView parentLayout, @NonNull TextView titleTxt,
      @NonNull RelativeLayout tittleLayout) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.buttonsLayout = buttonsLayout;
    this.editText = editText;
    this.imgIcon = imgIcon;
    this.infoLayout = infoLayout;
    this.messageTxt = messageTxt;
    this.parentLayout = parentLayout;
    this.titleTxt = titleTxt;
    this.tittleLayout = tittleLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated detached and without container layout params, so the caller must place
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The addView below does the attaching and throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // The nine lookups run in field order. The first null breaks to the throw below, and views
    // after it are not searched.
    missingId: {
      id = R.id.btnNo;
      MaterialButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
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

      // This cast, and the one in the constructor call, throw ClassCastException if the layout
      // root is not a ScrollView.
      ScrollView parentLayout = (ScrollView) rootView;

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

      return new DialogEditBinding((ScrollView) rootView, btnNo, btnYes, buttonsLayout, editText,
          imgIcon, infoLayout, messageTxt, parentLayout, titleTxt, tittleLayout);
    }
    // getResourceName yields a name like package:id/editText, so the message names the view absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
