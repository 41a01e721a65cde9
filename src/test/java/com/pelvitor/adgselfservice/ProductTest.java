/*
 * Opens products from search results and checks their details, adding, updating and removing the
 * cart line with the toolbar badge, unit switching, offer tiers, whole versus fractional
 * quantities, and the favourite heart. keys sends real key events so the quantity field's own
 * input rules apply. badge reads the number from the menu item's view overlay through reflection.
 * closeAddedSheet dismisses the sheet each add opens. Amounts in the assertions are quantity times
 * the price that applies, traced in the comments below.
 */
package com.pelvitor.adgselfservice;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.pelvitor.adgselfservice.activities.product.ProductActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/** The product screen, opened by a tap on a search result. */
public class ProductTest extends CatalogRun {

    /** Types on the quantity field's keyboard, key by key. */
    private static void keys(EditText field, String typed) {
        // Clears the field first, so the keys replace its content instead of appending.
        field.setText("");
        for (char c : typed.toCharArray()) {
            // Only digits and '.' map to their keys. For example, '7' gives KEYCODE_0 + 7, which
            // is KEYCODE_7.
            int code = c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_0 + (c - '0');
            // A down and an up event together make one key press.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    /** The number on the visible badge drawn over a toolbar's menu item, 0 without one. */
    private static int badge(ProductActivity activity, int item) {
        ActionMenuView menu = null;
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        // If several ActionMenuView children exist, the last one found is kept. The toolbar must
        // have one, since menu is used unchecked below.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ActionMenuView) menu = (ActionMenuView) toolbar.getChildAt(i);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View view = menu.getChildAt(i);
            if (!(view instanceof ActionMenuItemView) || ((ActionMenuItemView) view).getItemData().getItemId() != item) continue;
            // The badge is a drawable of the item view's overlay.
            try {
                // The badge sits among the drawables of the overlay's private view group, which
                // can only be reached by reading private fields.
                Field group = ViewOverlay.class.getDeclaredField("mOverlayViewGroup");
                group.setAccessible(true);
                Object overlay = group.get(view.getOverlay());
                Field drawables = overlay.getClass().getDeclaredField("mDrawables");
                drawables.setAccessible(true);
                for (Object d : (List<?>) drawables.get(overlay))
                    if (d instanceof BadgeDrawable && ((Drawable) d).isVisible()) return ((BadgeDrawable) d).getNumber();
            } catch (ReflectiveOperationException e) {
                // A reflection failure is turned into an AssertionError so the test fails with the
                // cause.
                throw new AssertionError(e);
            }
        }
        // Zero is returned when the item has no view in the menu, or when it has no visible badge.
        return 0;
    }

    @Test
    public void showsTheProductAndAddsUpdatesAndRemovesItsCartLine() throws Exception {
        ProductActivity product = product("Arroz blanco");
        assertEquals("Arroz Blanco 5 Lb", text(product, R.id.product_name_text));
        assertEquals("Ref: 7460000000011", text(product, R.id.product_reference_text));
        assertEquals("Unidad", text(product, R.id.product_unit_text));
        assertEquals("Alimentos", text(product, R.id.product_category_text));
        assertEquals("Ejemplar", text(product, R.id.product_brand_text));
        assertEquals("Arroz de grano largo, bolsa de 5 libras.", text(product, R.id.product_description_text));
        assertEquals(View.GONE, product.findViewById(R.id.discount_layout).getVisibility());
        assertEquals("Agregar al carrito", text(product, R.id.addToCartBtn));
        assertEquals(0, badge(product, R.id.action_cart));

        click(product, R.id.addToCartBtn);
        // The first add opens a confirmation sheet; its title is checked once the sheet is left.
        assertEquals("Producto agregado al carrito", closeAddedSheet());
        until("the update button", () -> text(product, R.id.addToCartBtn).equals("Actualizar"));
        // The line holds 1 unit at $242.5.
        assertEquals("$242.5", text(product, R.id.amount_text));
        until("the cart badge", () -> badge(product, R.id.action_cart) == 1);

        click(product, R.id.sumQtyBtn);
        click(product, R.id.sumQtyBtn);
        click(product, R.id.subtractQtyBtn);
        // 1 + 1 + 1 - 1 = 2.
        assertEquals("2", text(product, R.id.quantity_text));
        click(product, R.id.addToCartBtn);
        // 2 × 242.5 = 485.
        until("the updated amount", () -> text(product, R.id.amount_text).equals("$485"));
        // The snackbar's text view is found in the activity's own view tree.
        View snackbar = product.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Producto actualizado", ((TextView) snackbar).getText().toString());

        click(product, R.id.removeFromCartBtn);
        until("the remove sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.deleteBtn).performClick();
        until("the add button", () -> text(product, R.id.addToCartBtn).equals("Agregar al carrito"));
        // Removing the line resets the quantity to 1 and hides the remove button.
        assertEquals("1", text(product, R.id.quantity_text));
        assertEquals(View.GONE, product.findViewById(R.id.removeFromCartBtn).getVisibility());
        until("no cart badge", () -> badge(product, R.id.action_cart) == 0);
    }

    @Test
    public void priceFollowsTheUnitAtTheCompanysPriceLevel() {
        ProductActivity product = product("Arroz blanco");
        // The seed's setting uses the second price level.
        assertEquals("$242.5", text(product, R.id.product_price_text));
        // The first unit is priced at $242.5; the list offers two units, with Fardo 10 second.
        RecyclerView units = product.findViewById(R.id.units_recyclerView);
        assertEquals(2, units.getAdapter().getItemCount());
        assertEquals("Fardo 10", text(row(units, 1), R.id.unit_name_text));

        row(units, 1).performClick();
        assertEquals("Fardo 10", text(product, R.id.product_unit_text));
        // Choosing the unit replaces both the unit label and the price, and the offer list changes
        // to that unit's offer.
        assertEquals("$2279.5", text(product, R.id.product_price_text));
        RecyclerView offers = product.findViewById(R.id.deals_recyclerView);
        assertEquals("1 fardo 10", text(row(offers, 0), R.id.deal_title));
        assertEquals("$2300 c/u", text(row(offers, 0), R.id.price_text));
    }

    @Test
    public void quantityReachesTheOfferTierThatPricesTheLine() {
        ProductActivity product = product("Arroz blanco");
        RecyclerView offers = product.findViewById(R.id.deals_recyclerView);
        assertEquals(2, offers.getAdapter().getItemCount());
        assertEquals("10 unidad", text(row(offers, 0), R.id.deal_title));
        assertEquals("$230 c/u", text(row(offers, 0), R.id.price_text));
        assertEquals("$225 c/u", text(row(offers, 1), R.id.price_text));

        EditText quantity = product.findViewById(R.id.quantity_text);
        keys(quantity, "12");
        // A quantity of 12 reaches the 10-unit tier but not the 20-unit one, so only the first
        // card gets the yellow stroke.
        assertEquals(app().getColor(R.color.yellow_800), card(offers, 0).getStrokeColor());
        assertEquals(app().getColor(R.color.card_stroke_color), card(offers, 1).getStrokeColor());
        click(product, R.id.addToCartBtn);
        closeAddedSheet();
        // 12 × 230 = 2760.
        until("the line at the first tier", () -> text(product, R.id.amount_text).equals("$2760"));

        // Tapping a tier sets the quantity to its 20 units.
        row(offers, 1).performClick();
        assertEquals("20", text(product, R.id.quantity_text));
        assertEquals(app().getColor(R.color.yellow_800), card(offers, 1).getStrokeColor());
        click(product, R.id.addToCartBtn);
        // 20 × 225 = 4500.
        until("the line at the second tier", () -> text(product, R.id.amount_text).equals("$4500"));

        keys(quantity, "9");
        click(product, R.id.addToCartBtn);
        // 9 is below every tier, so the plain price applies: 9 × 242.5 = 2182.5.
        until("the line at the price level", () -> text(product, R.id.amount_text).equals("$2182.5"));
    }

    /** Waits for the added-to-cart sheet and leaves it with "Seguir comprando"; returns its title. */
    private static String closeAddedSheet() {
        until("the added-to-cart sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.continueShoppingBtn) != null);
        // The dialog is read only after the wait has shown it to be the sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        String title = text(sheet.getWindow().getDecorView(), R.id.title_text);
        sheet.findViewById(R.id.continueShoppingBtn).performClick();
        return title;
    }

    private static MaterialCardView card(RecyclerView offers, int i) {
        return row(offers, i).findViewById(R.id.materialCardView);
    }

    @Test
    public void wholeQuantitiesUnlessTheProductSellsFractions() {
        ProductActivity whole = product("Arroz blanco");
        EditText quantity = whole.findViewById(R.id.quantity_text);
        keys(quantity, "1.5");
        // This product takes whole quantities only, so the '.' key is dropped and "1.5" becomes
        // "15".
        assertEquals("15", quantity.getText().toString());

        ProductActivity fractional = product("Lentejas");
        EditText pounds = fractional.findViewById(R.id.quantity_text);
        keys(pounds, "1.5");
        assertEquals("1.5", pounds.getText().toString());
        click(fractional, R.id.addToCartBtn);
        closeAddedSheet();
        // 1.5 × 67.9 = 101.85.
        until("the fractional line", () -> text(fractional, R.id.amount_text).equals("$101.85"));
    }

    @Test
    public void discountBadgeAndHeartTogglingTheFavourite() {
        ProductActivity product = product("Arroz integral");
        assertEquals(View.VISIBLE, product.findViewById(R.id.discount_layout).getVisibility());
        // The discount badge shows only on a discounted product; this one shows 5%.
        assertEquals("5%", text(product, R.id.discount_text));
        View heart = product.findViewById(R.id.favoriteBtn);
        assertEquals(R.drawable.ic_favorite_red_outlined_24, drawable(heart));
        // Each click flips the favourite, and the wait lets the icon change before the next click.
        heart.performClick();
        until("the filled heart", () -> drawable(heart) == R.drawable.ic_favorite_red_filled_24);
        heart.performClick();
        until("the outlined heart", () -> drawable(heart) == R.drawable.ic_favorite_red_outlined_24);
    }
}
