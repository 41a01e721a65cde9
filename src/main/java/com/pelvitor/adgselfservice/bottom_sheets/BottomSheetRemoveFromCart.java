/*
 * Asks the user to confirm removing one cart item, showing its name, reference, price and picture.
 * On delete the sheet closes, the optional runnable runs, and CartRepository.deleteItem receives
 * the dialog flag, the item, runnableNegative and the caller's tag; cancel just closes. All inputs
 * come through newInstance and live only in fields, so an instance recreated by the system has
 * none of them.
 */
package com.pelvitor.adgselfservice.bottom_sheets;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.CartItem;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class BottomSheetRemoveFromCart extends BottomSheetDialogFragment {

    private CartItem item;
    /**
     * runnable may be null and is run here before the delete request; runnableNegative is never
     * run in this class, only handed to CartRepository.deleteItem.
     */
    private Runnable runnable, runnableNegative;
    private String TAG;
    /**
     * Passed through as the first argument of CartRepository.deleteItem; this class does not read
     * it otherwise.
     */
    private boolean dialog;

    public static BottomSheetRemoveFromCart newInstance(CartItem item, Runnable runnable, Runnable runnableNegative, String TAG, boolean dialog) {
        BottomSheetRemoveFromCart cart = new BottomSheetRemoveFromCart();

        // Assign reference to.
        cart.item = item;
        cart.runnable = runnable;
        cart.runnableNegative = runnableNegative;
        cart.TAG = TAG;
        cart.dialog = dialog;

        return cart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A sheet the system recreates after a rotation or a restart has no item, so it closes.
        if (item == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.bottom_sheet_remove_from_cart, container, false);

        // UI.
        ImageView product_image = view.findViewById(R.id.product_image);
        TextView product_name = view.findViewById(R.id.product_name_text);
        TextView product_reference = view.findViewById(R.id.product_reference_text);
        TextView product_price = view.findViewById(R.id.product_price_text);
        MaterialButton btnDelete = view.findViewById(R.id.deleteBtn);
        MaterialButton btnCancel = view.findViewById(R.id.cancelBtn);

        // Listeners.
        btnDelete.setOnClickListener(c -> delete());
        btnCancel.setOnClickListener(c -> cancel());

        // Values.
        final String REFERENCE = "REF: " + item.product_reference.trim();
        // The price is the item's stored item_price. The added-to-cart sheet instead asks the
        // product for a price based on the user setting.
        final String PRICE = "$" + StringUtils.DecimalFormat(item.item_price);

        // UI.
        product_name.setText(item.product_name);
        product_reference.setText(REFERENCE);
        product_price.setText(PRICE);

        // Manejar la imagen.
        if (!item.image.isEmpty()) {
            Bitmap bitmap = ImageRepository.base64ToBitmap(item.image);
            product_image.setImageBitmap(bitmap);
        } else {
            product_image.setImageResource(R.drawable.empty_box_bg_64);
        }

        return view;
    }

    /**
     * Delete.
     */
    private void delete() {
        dismiss();

        // Order matters: the sheet closes, then the caller's callback runs if one was given, then
        // the repository is asked to delete the item.
        if (runnable != null) {
            runnable.run();
        }

        CartRepository.deleteItem(dialog, item, runnableNegative, TAG);
    }

    /**
     * Cancel.
     */
    private void cancel() {
        dismiss();
    }

}
