/*
 * Stores a cart as an ActiveAndroid row and also serves as a Gson model, since its fields carry
 * @Expose. read loads the first stored cart and attaches its items by matching cart_id. write
 * saves the cart row first and then its items, and it prints and swallows any exception. Fields
 * without @Column exist only in memory and JSON, and they are lost after a save and reload.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name = "carts")
public class Cart extends Model implements Serializable {

    @Expose
    @Column(name = "cart_id") public int cart_id;

    @Expose
    @Column(name = "user_id") public int user_id;

    @Expose
    @Column(name = "note") public String note;

    @Expose
    @Column(name = "item_count") public int item_count;

    @Expose
    @Column(name = "gross_amount") public double gross_amount;

    @Expose
    @Column(name = "discount_percent") public int discount_percent;

    @Expose
    @Column(name = "discount_amount") public double discount_amount;

    @Expose
    @Column(name = "tax_amount") public double tax_amount;

    @Expose
    @Column(name = "total_amount") public double total_amount;

    @Expose
    @Column(name = "total_amount_without_discount") public double total_amount_without_discount;

    @Expose
    @Column(name = "tax_amount_without_discount") public double tax_amount_without_discount;

    @Expose
    @Column(name = "confirmed") public int confirmed;

    @Expose
    @Column(name = "active") public int active;

    @Expose public int pickup;
    @Expose public int delivery;
    @Expose public int shipping_address_id;
    @Expose public int billing_address_id;
    @Expose public String pickup_address;

    @Expose
    public ArrayList<CartItem> items;

    /**
     * The carts come back without items, unlike read(), and the raw cast assumes the library
     * returns an ArrayList.
     */
    public static ArrayList<Cart> readAll() {
        return (ArrayList) new Select().from(Cart.class).execute();
    }

    /**
     * No order is given, so when several carts are stored the first row the query yields is used.
     * The result is null when the table is empty.
     */
    public static Cart read() {
        Cart cart = new Select().from(Cart.class).executeSingle();

        if (cart != null) {
            // Items are matched on the cart_id column, not on the local row Id.
            cart.items = CartItem.readAll(cart.cart_id);
        }

        return cart;
    }

    /**
     * Failures inside write(Cart) are caught there, so one bad cart does not stop the loop over
     * the others.
     */
    public static void write(ArrayList<Cart> carts) {
        try {
            if (carts != null && !carts.isEmpty()) {
                for (Cart d : carts) {
                    write(d);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void write(Cart cart) {
        if (cart == null) {
            return;
        }

        try {
            // The cart row is saved before its items, so if save throws, the items are not
            // written.
            cart.save();

            if (cart.items != null && !cart.items.isEmpty()) {
                CartItem.write(cart.items);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(Cart.class).execute();
    }

    public static void delete(Cart cart) {
        // Only the row with this local Id is removed; its CartItem rows stay in cart_items.
        new Delete().from(Cart.class).where("Id = ?", cart.getId()).execute();
    }

    /**
     * Adds up item_quantity instead of counting rows, so items with quantities 2 and 1.5 give 3.5.
     * The result is 0 when items were never loaded, for example for carts from readAll().
     */
    public double getItemsCount() {
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }

        double count = 0;

        for (CartItem item : items) {
            count += item.item_quantity;
        }

        return count;
    }
}
