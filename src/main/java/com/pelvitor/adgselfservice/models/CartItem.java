/*
 * Stores one cart line as an ActiveAndroid row, keyed to its cart by cart_id and serialized by
 * Gson. readAll loads the lines of a cart and fills in each line's deal_details through
 * CartItemDealDetail.readAll. write saves a line and then its deal details in the same order,
 * printing and swallowing exceptions. The two read lookups find an existing line by product code
 * and unit, and one of them also matches on deal.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "cart_items")
public class CartItem extends Model implements Serializable {

    @Expose
    @Column(name = "cart_item_id")
    public int cart_item_id;

    /**
     * This value is what Cart.read passes to readAll to find the lines of one cart.
     */
    @Expose
    @Column(name = "cart_id")
    public int cart_id;

    @Expose
    @Column(name = "product_code")
    public String product_code;

    @Expose
    @Column(name = "product_name")
    public String product_name;

    @Expose
    @Column(name = "product_reference")
    public String product_reference;

    @Expose
    @Column(name = "image")
    public String image;

    @Expose
    @Column(name = "warehouse_code")
    public String warehouse_code;

    /**
     * This is a double, so fractional quantities are kept, and Cart.getItemsCount adds them up as
     * they are.
     */
    @Expose
    @Column(name = "item_quantity")
    public double item_quantity;

    @Expose
    @Column(name = "list_price")
    public double list_price;

    @Expose
    @Column(name = "item_price")
    public double item_price;

    @Expose
    @Column(name = "gross_price")
    public double gross_price;

    @Expose
    @Column(name = "gross_amount")
    public double gross_amount;

    @Expose
    @Column(name = "discount_percent")
    public double discount_percent;

    @Expose
    @Column(name = "discount_amount")
    public double discount_amount;

    @Expose
    @Column(name = "item_amount")
    public double item_amount;

    @Expose
    @Column(name = "tax_format")
    public String tax_format;

    @Expose
    @Column(name = "item_discount_amount")
    public double item_discount_amount;

    @Expose
    @Column(name = "item_tax_amount")
    public double item_tax_amount;

    @Expose
    @Column(name = "tax_percent")
    public double tax_percent;

    @Expose
    @Column(name = "tax_amount")
    public double tax_amount;

    @Expose
    @Column(name = "item_amount_without_discount")
    public double item_amount_without_discount;

    @Expose
    @Column(name = "item_tax_amount_without_discount")
    public double item_tax_amount_without_discount;

    @Expose
    @Column(name = "tax_amount_without_discount")
    public double tax_amount_without_discount;

    @Expose
    @Column(name = "unit_id")
    public int unit_id;

    @Expose
    @Column(name = "unit_factor")
    public double unit_factor;

    @Expose
    @Column(name = "unit_name")
    public String unit_name;

    @Expose
    @Column(name = "deal")
    public int deal;

    @Expose
    @Column(name = "deal_id")
    public int deal_id;

    @Expose
    @Column(name = "deal_quantity")
    public double deal_quantity;

    @Expose
    @Column(name = "deal_apply_for_discount")
    public int deal_apply_for_discount;

    @Expose
    public ArrayList<CartItemDealDetail> deal_details;

    /**
     * Runs one extra query per line to load its deal details, so a cart with 10 lines costs 11
     * queries. The result is cast to ArrayList as the library returns it.
     */
    public static ArrayList<CartItem> readAll(int cart_id) {

        List<CartItem> cartItems = new Select().from(CartItem.class).where("cart_id = ?", cart_id).execute();

        if (cartItems != null) {
            for (CartItem cartItem : cartItems) {
                cartItem.deal_details = CartItemDealDetail.readAll(cartItem.cart_item_id);
            }
        }

        return (ArrayList<CartItem>) cartItems;
    }

    /**
     * Matches only on product code and unit, across every cart and deal, and returns the first
     * match or null. product must be non-null.
     */
    public static CartItem read(Product product, int unitId) {

        return new Select().from(CartItem.class).where("product_code = ? AND unit_id = ?",
                product.product_code, unitId).executeSingle();
    }

    /**
     * Adding deal_id keeps the same product and unit apart when they are held under different
     * deals.
     */
    public static CartItem read(String productCode, int unitId, int dealId) {

        return new Select().from(CartItem.class).where("product_code = ? AND unit_id = ? AND deal_id = ?",
                        productCode, unitId, dealId).executeSingle();
    }

    /**
     * Each element's failure is caught inside write(CartItem), so the remaining lines are still
     * saved.
     */
    public static void write(ArrayList<CartItem> cartItems) {
        try {
            if (cartItems != null && !cartItems.isEmpty()) {
                for (CartItem c : cartItems) {
                    write(c);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The line row is saved before its deal details, and if save throws, the details are skipped.
     */
    public static void write(CartItem cartItem) {
        if (cartItem == null) {
            return;
        }

        try {
            cartItem.save();

            if (cartItem.deal_details != null && !cartItem.deal_details.isEmpty()) {
                CartItemDealDetail.write(cartItem.deal_details);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the cart_items table for every cart, but does not touch the deal detail table.
     */
    public static void deleteAll() {
        new Delete().from(CartItem.class).execute();
    }

    public static void delete(CartItem cartItem) {
        // Deletes by the local row Id, leaving this line's deal detail rows in place.
        new Delete().from(CartItem.class).where("Id = ?", cartItem.getId()).execute();
    }

    /**
     * product_name must be non-null; surrounding spaces are trimmed before the text is
     * title-cased.
     */
    public String getProductName() {
        return StringUtils.convertToTitleCase(product_name.trim());
    }

    /**
     * unit_name must be non-null and is trimmed and title-cased the same way as the product name.
     */
    public String getUnitName() {
        return StringUtils.convertToTitleCase(unit_name.trim());
    }
}
