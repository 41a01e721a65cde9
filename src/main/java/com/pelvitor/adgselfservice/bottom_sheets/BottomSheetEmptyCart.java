/*
 * Asks the user to confirm emptying a cart. The empty button closes the sheet and passes the cart
 * and the caller's tag to CartRepository.emptyCart, while cancel only closes it. Both values are
 * set only through newInstance and kept in fields, so a sheet not built by that factory holds null
 * for both.
 */
package com.pelvitor.adgselfservice.bottom_sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvitor.adgselfservice.R;
import com.pelvitor.adgselfservice.models.Cart;
import com.pelvitor.adgselfservice.repositories.CartRepository;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class BottomSheetEmptyCart extends BottomSheetDialogFragment {

    private Cart cart;
    /**
     * A caller-supplied label passed unchanged to CartRepository.emptyCart; it is a separate value
     * from the fragment's own tag.
     */
    private String TAG;

    public static BottomSheetEmptyCart newInstance(Cart cart, String TAG) {
        BottomSheetEmptyCart emptyCart = new BottomSheetEmptyCart();

        // Assign reference to.
        emptyCart.cart = cart;
        emptyCart.TAG = TAG;

        return emptyCart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_empty_cart, container, false);

        // UI.
        MaterialButton btnEmpty = view.findViewById(R.id.emptyBtn);
        MaterialButton btnCancel = view.findViewById(R.id.cancelBtn);
        // Listeners.
        btnEmpty.setOnClickListener(c -> empty());
        btnCancel.setOnClickListener(c -> cancel());

        return view;
    }

    /**
     * Empty.
     */
    private void empty() {
        // The sheet is dismissed before the cart is emptied, so it is already closing when the
        // repository call runs.
        dismiss();

        CartRepository.emptyCart(cart, TAG);
    }

    /**
     * Cancel.
     */
    private void cancel() {
        dismiss();
    }
}
