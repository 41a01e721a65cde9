/*
 * Builds the app's modal dialogs from inflated layouts, filling title and message views and wiring
 * buttons to caller Runnables. Info, Success, Error, Alert and ResetPasswordSuccess share the
 * static dialog field: each dismisses the stored one through closeDialog and then replaces it, so
 * only one of them is on screen at a time. The other builders keep their dialog in a local, so
 * they can stack and closeDialog never reaches them. Edit returns its input through the static
 * editedText, set before yesAction runs.
 */
package com.pelvitor.adgselfservice.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.repositories.Repository;
import com.google.android.material.button.MaterialButton;

public class ShowDialog extends Repository {
    /// Dialog reference.
    static Dialog dialog;
    /// Result from any edit input dialog event.
    public static String editedText;

    public static void Info(String title, String message, boolean sound) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // parent_layout only supplies layout params, since attachToRoot is false; if the activity
        // has no view with that id, the root is null and the layout's root params are dropped.
        View layout = inflater.inflate(R.layout.dialog_info, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        // Lets a message longer than the text box scroll inside it.
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnOk = layout.findViewById(R.id.btnOk);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(true);
        // Dismisses the previous shared dialog before the field is overwritten; otherwise it would
        // stay on screen with no reference left to close it.
        closeDialog();
        dialog = builder.create();
        // requestFeature must come before show, because show installs the dialog's content and the
        // window rejects feature requests after that.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // The listener reads the static field when clicked, not this dialog directly.
        btnOk.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        // Sound.notification catches its own exceptions, so a failed sound doesn't affect the
        // dialog.
        if (sound) Sound.notification();
    }

    public static void Success(String title, String message) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Same flow as Info, with the dialog_success layout and no sound option.
        View layout = inflater.inflate(R.layout.dialog_success, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnOk = layout.findViewById(R.id.btnOk);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(true);
        closeDialog();
        dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        btnOk.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    public static void Error(String title, String message) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Same flow as Success, with dialog_failed.
        View layout = inflater.inflate(R.layout.dialog_failed, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnOk = layout.findViewById(R.id.btnOk);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(true);
        closeDialog();
        dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        btnOk.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    public static void Alert(String title, String message, boolean sound) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Same flow as Info, with the dialog_alert layout.
        View layout = inflater.inflate(R.layout.dialog_alert, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnOk = layout.findViewById(R.id.btnOk);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(true);
        closeDialog();
        dialog = builder.create();
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        btnOk.setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
        if (sound) Sound.notification();
    }

    public static void AlertWithAction(String title, String message, String btn, Runnable actionOnOkay) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_alert, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnOk = layout.findViewById(R.id.btnOk);
        // The button label comes from btn instead of the layout.
        btnOk.setText(btn);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        // Not cancelable and held in a local, so only the button closes it and closeDialog leaves
        // it open.
        builder.setCancelable(false);
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.show();
        btnOk.setOnClickListener(view -> {
            // actionOnOkay runs before dismissal, so an exception from it leaves the dialog
            // showing.
            if (actionOnOkay != null) actionOnOkay.run();
            if (d.isShowing()) d.dismiss();
        });
    }

    /**
     * No only dismisses; yesAction runs only on Yes, before the dialog closes.
     */
    public static void YesNo(String title, String message, Runnable yesAction) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_question, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnYes = layout.findViewById(R.id.btnYes);
        MaterialButton btnNo = layout.findViewById(R.id.btnNo);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        // Held in a local, so a later Info or Alert call won't dismiss this question while it
        // waits for an answer.
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.show();
        btnYes.setOnClickListener(view -> {
            if (yesAction != null) yesAction.run();
            if (d.isShowing()) d.dismiss();
        });
        btnNo.setOnClickListener(view -> {
            if (d.isShowing()) d.dismiss();
        });
    }

    /**
     * Like the three-argument YesNo, but No also runs noAction first; either Runnable may be null.
     */
    public static void YesNo(String title, String message, Runnable yesAction, Runnable noAction) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_question, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnYes = layout.findViewById(R.id.btnYes);
        MaterialButton btnNo = layout.findViewById(R.id.btnNo);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.show();
        btnYes.setOnClickListener(view -> {
            if (yesAction != null) yesAction.run();
            if (d.isShowing()) d.dismiss();
        });
        btnNo.setOnClickListener(view -> {
            if (noAction != null) noAction.run();
            if (d.isShowing()) d.dismiss();
        });
    }

    /**
     * Like the first YesNo, plus icon as a drawable resource id set on imgIcon; the other YesNo
     * overloads leave imgIcon as inflated.
     */
    public static void YesNo(String title, String message, Runnable yesAction, int icon) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_question, getActivity().findViewById(R.id.parent_layout), false);
        ImageView imgIcon = layout.findViewById(R.id.imgIcon);
        imgIcon.setImageResource(icon);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnYes = layout.findViewById(R.id.btnYes);
        MaterialButton btnNo = layout.findViewById(R.id.btnNo);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.show();
        btnYes.setOnClickListener(view -> {
            if (yesAction != null) yesAction.run();
            if (d.isShowing()) d.dismiss();
        });
        btnNo.setOnClickListener(view -> {
            if (d.isShowing()) d.dismiss();
        });
    }

    /**
     * Three outcomes from dialog_yes_no_neutral, with btnCancel running neutralAction; each button
     * runs its Runnable if non-null and then dismisses.
     */
    public static void YesNoNeutral(String title, String message, Runnable yesAction, Runnable noAction, Runnable neutralAction) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_yes_no_neutral, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        MaterialButton btnYes = layout.findViewById(R.id.btnYes);
        MaterialButton btnNo = layout.findViewById(R.id.btnNo);
        MaterialButton btnCancel = layout.findViewById(R.id.btnCancel);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.show();
        btnYes.setOnClickListener(view -> {
            if (yesAction != null) yesAction.run();
            if (d.isShowing()) d.dismiss();
        });
        btnNo.setOnClickListener(view -> {
            if (noAction != null) noAction.run();
            if (d.isShowing()) d.dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            if (neutralAction != null) neutralAction.run();
            if (d.isShowing()) d.dismiss();
        });
    }

    public static void DeleteEditCancel(String title, String message, int icon, Runnable deleteAction, Runnable editAction) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_delete_edit_cancel, getActivity().findViewById(R.id.parent_layout), false);
        ImageView imgIcon = layout.findViewById(R.id.imgIcon);
        imgIcon.setImageResource(icon);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        messageTxt.setMovementMethod(new ScrollingMovementMethod());
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        // Uses the builder's own buttons, which dismiss the dialog after their listener, so no
        // dismiss calls are needed; Cancelar does nothing else.
        builder.setNegativeButton("Cancelar", (dialog, which) -> {
        });
        builder.setPositiveButton("Editar", (dialog, which) -> {
            if (editAction != null) editAction.run();
        });
        builder.setNeutralButton("Eliminar", (dialog, which) -> {
            if (deleteAction != null) deleteAction.run();
        });
        builder.setCancelable(false);
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.show();
    }

    public static void Edit(String title, String message, Runnable yesAction, String text, int maxLength, boolean onlyNumber) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_edit, getActivity().findViewById(R.id.parent_layout), false);
        TextView titleTxt = layout.findViewById(R.id.titleTxt);
        TextView messageTxt = layout.findViewById(R.id.messageTxt);
        MaterialButton btnYes = layout.findViewById(R.id.btnYes);
        MaterialButton btnNo = layout.findViewById(R.id.btnNo);
        EditText editText = layout.findViewById((R.id.editText));
        // text is dereferenced, so it must not be null; a non-empty start value is selected so
        // typing replaces it.
        if (!text.isEmpty()) {
            editText.setText(text);
            editText.selectAll();
        }
        // maxLength of 0 or below means no limit; with 5, a sixth typed character is rejected.
        // setFilters replaces any filters from the layout.
        if (maxLength > 0) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Changes only the keyboard type requested, a numeric one with a decimal point, not the
        // filters.
        if (onlyNumber) editText.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        titleTxt.setText(title);
        messageTxt.setText(message);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(layout);
        builder.setCancelable(false);
        Dialog d = builder.create();
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Asks for the soft keyboard to show when the dialog's window gets focus.
        d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        d.show();
        btnYes.setOnClickListener(view -> {
            // Trimmed, so input of only spaces counts as empty: yesAction doesn't run and the
            // dialog stays open.
            editedText = editText.getText().toString().trim();
            if (!editedText.isEmpty()) {
                if (yesAction != null) yesAction.run();
                if (d.isShowing()) d.dismiss();
            }
        });
        btnNo.setOnClickListener(view -> {
            if (d.isShowing()) d.dismiss();
        });
    }

    public static void showImage(Bitmap bitmap) {
        // A plain Dialog: the ImageView is made in code and fills the window over a transparent
        // background; nothing sets cancelable, so the back key closes it.
        Dialog d = new Dialog(getActivity());
        // requestWindowFeature must come before addContentView installs content.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setOnDismissListener(dialog -> {
        });
        ImageView imageView = new ImageView(getActivity());
        // A null bitmap leaves the view empty rather than failing here.
        imageView.setImageBitmap(bitmap);
        d.addContentView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        d.show();
    }

    public static void closeDialog() {
        // Does nothing when no shared dialog was built yet or it is already dismissed.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    //CUSTOM DIALOG
    public static void ResetPasswordSuccess(Runnable go_to_login) {
        ///Obtener el inflador de vistas
        LayoutInflater inflater = getActivity().getLayoutInflater();
        ///Inflar vista con datos que tienen el texto personalizado.
        View view = inflater.inflate(R.layout.dialog_password_reset_successfully, getActivity().findViewById(R.id.parent_layout), false);
        ///Referenciar botones
        MaterialButton loginBtn = view.findViewById(R.id.loginBtn);
        ///Constructor de cuadro de dialogo
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ///Apuntar a la vista inflada
        builder.setView(view);
        ///No cancelable al tocar menú de navegación
        builder.setCancelable(false);
        ///Cerrar cualquier cuadro de dialogo en la pantalla antes de abrir uno nuevo
        closeDialog();
        ///Crear el dialogo
        dialog = builder.create();
        ///Quitar titulo por defecto
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ///Mostrar el dialogo
        dialog.show();
        ///Acciones de botones
        loginBtn.setOnClickListener(v -> {
            // go_to_login runs before dismissal, and since the dialog is not cancelable this
            // button is its only way out.
            if (go_to_login != null) go_to_login.run();
            if (dialog.isShowing()) dialog.dismiss();
        });
    }
}
