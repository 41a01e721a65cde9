/*
 * Shows a bottom sheet confirming that a product went into the cart. It shows the product's name,
 * reference, price and picture, and has two buttons that close the sheet and then move the
 * dashboard to the cart or to search. The product is handed in through newInstance and kept only
 * in a field, so onCreateView needs an instance made by that factory. The price depends on the
 * user's saved setting, read when the view is created.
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
import com.pelvitor.adgselfservice.models.Product;
import com.pelvitor.adgselfservice.repositories.DashboardRepository;
import com.pelvitor.adgselfservice.repositories.ImageRepository;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class BottomSheetAddedToCart extends BottomSheetDialogFragment {

    /**
     * Set only by newInstance and never placed in the fragment arguments.
     */
    private Product product;

    public static BottomSheetAddedToCart newInstance(Product product) {
        BottomSheetAddedToCart cart = new BottomSheetAddedToCart();

        // Assign reference to.
        cart.product = product;

        return cart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A sheet the system recreates after a rotation or a restart has no product, so it closes.
        if (product == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.bottom_sheet_added_to_cart, container, false);

        // UI.
        ImageView imgProduct = view.findViewById(R.id.product_image);
        TextView txtProductName = view.findViewById(R.id.product_name_text);
        TextView txtProductReference = view.findViewById(R.id.product_reference_text);
        TextView txtProductPrice = view.findViewById(R.id.product_price_text);
        MaterialButton btnCart = view.findViewById(R.id.goToCartBtn);
        MaterialButton btnContinue = view.findViewById(R.id.continueShoppingBtn);
        // Listeners.
        btnCart.setOnClickListener(c -> goToCart());
        btnContinue.setOnClickListener(c -> continueShopping());
        // Values.
        final String REFERENCE = "REF: " + product.product_reference.trim();
        // The product picks which price to show from the setting's price_to_use_in_orders.
        // StringUtils.DecimalFormat formats that value before the dollar sign is prefixed.
        final String PRICE = "$" + StringUtils.DecimalFormat(product.getPriceToUseInOrders(UserRepository.getSetting().price_to_use_in_orders));
        // UI values.
        txtProductName.setText(product.product_name.trim());
        txtProductReference.setText(REFERENCE);
        txtProductPrice.setText(PRICE);
        // Manejar la imagen.
        if (product.image.isEmpty()) {
            imgProduct.setImageResource(R.drawable.empty_box_bg_64);
        } else {
            Bitmap bitmap = ImageRepository.base64ToBitmap(product.image);
            imgProduct.setImageBitmap(bitmap);
        }

        return view;
    }

    /**
     * To cart.
     */
    private void goToCart() {
        // The sheet is dismissed first, so it is already closing when the dashboard switches to
        // the cart; continueShopping follows the same order before going to search.
        dismiss();

        DashboardRepository.goToCart();
    }

    /**
     * Continue shopping.
     */
    private void continueShopping() {
        dismiss();

        DashboardRepository.goToSearch();
    }
}
