/*
 * Stores checkout records in the ActiveAndroid table order_checkout and exchanges them with Gson
 * through the @Expose fields. Reads use Select, and the order-id lookup also fills in the linked
 * billing and shipping addresses from UserAddress. Writes save the checkout row first and then
 * pass any attached address objects to UserAddress.write, so a checkout and its addresses are
 * stored together. Deletes remove the whole table or one row by its Id.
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

@Table(name = "order_checkout")
public class OrderCheckout extends Model implements Serializable {

    @Expose @Column(name = "order_checkout_id") public int order_checkout_id = 0;
    @Expose @Column(name = "order_id") public int order_id = 0;
    @Expose @Column(name = "cart_id") public int cart_id = 0;
    @Expose @Column(name = "billing_address_id") public int billing_address_id = 0;
    @Expose @Column(name = "shipping_address_id") public int shipping_address_id = 0;
    @Expose @Column(name = "pickup") public int pickup = 0;
    @Expose @Column(name = "pickup_address") public String pickup_address;
    @Expose @Column(name = "delivery") public int delivery = 0;
    @Expose @Column(name = "additional_delivery_instructions") public String additional_delivery_instructions;
    @Expose public UserAddress billing_address;
    @Expose public UserAddress shipping_address;

    public static ArrayList<OrderCheckout> readAll(){
        return (ArrayList) new Select().from(OrderCheckout.class).execute();
    }

    public static OrderCheckout read() {
        return new Select().from(OrderCheckout.class).executeSingle();
    }

    public static ArrayList<OrderCheckout> read(int offset, int length) {
        return (ArrayList) new Select()
                .from(OrderCheckout.class)
                .offset(offset)
                .limit(length)
                .execute();
    }

    /**
     * Returns null when no row has this order_id; executeSingle gives only one row even if several
     * match.
     */
    public static OrderCheckout read(int orderId) {

        OrderCheckout orderCheckout = new Select()
                .from(OrderCheckout.class)
                .where("order_id = ?", orderId).executeSingle();

        if (orderCheckout != null){

            if (orderCheckout.billing_address_id > 0)
                orderCheckout.billing_address = UserAddress.read(orderCheckout.billing_address_id);

            // The shipping address is loaded only for delivery orders: with delivery 0 and
            // shipping_address_id 7, shipping_address stays null even though the id is set.
            if (orderCheckout.shipping_address_id > 0 && orderCheckout.delivery == 1)
                orderCheckout.shipping_address = UserAddress.read(orderCheckout.shipping_address_id);
        }

        return orderCheckout;
    }

    /**
     * A null or empty list does nothing; each element goes through write(OrderCheckout), which
     * catches its own exceptions, so one failing item doesn't stop the rest.
     */
    public static void write(ArrayList<OrderCheckout> orderCheckoutList) {
        try {
            if (orderCheckoutList != null) {
                if (!orderCheckoutList.isEmpty()) {
                    for (OrderCheckout orderCheckout : orderCheckoutList) {
                        OrderCheckout.write(orderCheckout);
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void write(OrderCheckout orderCheckout) {

        if (orderCheckout != null) {

            try {

                // save() inserts a new row or updates the row matching this object's Id; the
                // address fields aren't columns, so they need the explicit writes below.
                orderCheckout.save();

                if (orderCheckout.billing_address != null)
                    UserAddress.write(orderCheckout.billing_address);

                if (orderCheckout.shipping_address != null)
                    UserAddress.write(orderCheckout.shipping_address);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void deleteAll(){
        new Delete().from(OrderCheckout.class).execute();
    }

    public static void delete(OrderCheckout orderCheckout) {
        // Id is ActiveAndroid's primary-key column, so only this object's row is removed; passing
        // null throws NullPointerException.
        new Delete().from(OrderCheckout.class).where("Id = ?", orderCheckout.getId()).execute();
    }
}
