/*
 * Maps orders, where each row holds header amounts, dates and a tracking history stored as JSON
 * text, with helpers to read, page, save and delete rows. Reads attach the checkout through
 * OrderCheckout.read by order_id, and read() also loads details. write saves the order, then its
 * details, then its checkout. getItemsCount sums the loaded details, while getTrackings and
 * getLastTracking parse the trackings column with Gson on every call.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Table(name = "orders")
public class Order extends Model implements Serializable {
    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "customer_code")
    public String customer_code;

    @Expose
    @Column(name = "order_code")
    public String order_code;

    @Expose
    @Column(name = "order_id")
    public int order_id;

    @Expose
    @Column(name = "order_reference")
    public int order_reference;

    @Expose
    @Column(name = "order_type")
    public int order_type;

    @Expose
    @Column(name = "order_type_name")
    public String order_type_name;

    @Expose
    @Column(name = "order_note")
    public String order_note;

    @Expose
    @Column(name = "order_amount")
    public double order_amount;

    @Expose
    @Column(name = "order_gross_amount")
    public double order_gross_amount;

    @Expose
    @Column(name = "order_taxed_amount")
    public double order_taxed_amount;

    @Expose
    @Column(name = "order_discount_amount")
    public double order_discount_amount;

    @Expose
    @Column(name = "order_discount_percent")
    public double order_discount_percent;

    @Expose
    @Column(name = "order_tax_amount")
    public double order_tax_amount;

    @Expose
    @Column(name = "order_created_at")
    public String order_created_at;

    @Expose
    @Column(name = "order_date_time")
    public String order_date_time;

    @Expose
    @Column(name = "order_date_finish")
    public String order_date_finish;

    /**
     * Holds a JSON array of OrderTracking objects as text. It is parsed, never queried, so its
     * shape must match OrderTracking's exposed fields.
     */
    @Expose
    @Column(name = "trackings")
    public String trackings;

    @Expose
    @Column(name = "order_latitud")
    public String order_latitud;

    @Expose
    @Column(name = "order_longitud")
    public String order_longitud;

    @Expose
    @Column(name = "order_date")
    public String order_date;

    @Expose
    @Column(name = "details_count")
    public int details_count;

    @Expose
    @Column(name = "cost_center_code")
    public String cost_center_code;

    @Expose
    @Column(name = "seller_code")
    public String seller_code;

    @Expose
    @Column(name = "confirmed")
    public int confirmed;

    @Expose
    @Column(name = "date_sent")
    public String date_sent;

    @Expose
    @Column(name = "download_date")
    public String download_date;

    @Expose
    @Column(name = "status")
    public int status;

    /**
     * Not a column. Only read() fills it from OrderDetail rows with the same order_id. readAll and
     * read(int, int) leave it null, and getItemsCount then counts zero items.
     */
    @Expose
    public ArrayList<OrderDetail> details;

    @Expose
    public OrderCheckout checkout;

    public Order() {
        super();
    }

    /**
     * This is how you get all of the items in the database
     */
    public static ArrayList<Order> readAll() {
        // Returns bare orders without details or checkout.
        return (ArrayList<Order>) new Select().from(Order.class).execute();
    }

    public static ArrayList<Order> read(int offset, int limit) {
        // Pages with no ORDER BY, so page contents follow stored order. Example: offset 0 with
        // limit 20 gives the first 20 rows. The checkout is attached per order, but details are
        // not.
        List<Order> orders = new Select().from(Order.class).offset(offset).limit(limit).execute();
        if (orders != null && !orders.isEmpty()) {
            for (Order order : orders) {
                order.checkout = OrderCheckout.read(order.order_id);
            }
        }
        return (ArrayList<Order>) orders;
    }

    public static Order read() {
        Order order = new Select().from(Order.class).executeSingle();
        if (order != null) {
            // Details are matched by the server order_id, not by this row's Id.
            order.details = (ArrayList<OrderDetail>) new Select().from(OrderDetail.class).where("order_id = ?", order.order_id).execute();
            order.checkout = OrderCheckout.read(order.order_id);
        }
        return order;
    }

    /**
     * This is how you insert a Orders into the database. Note that this is not a SQL call but an ActiveAndroid call.
     */
    public static void write(ArrayList<Order> orders) {
        // write(Order) catches its own exceptions, so one failing order does not stop the loop.
        try {
            if (orders != null && !orders.isEmpty()) {
                for (Order order : orders) {
                    write(order);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void write(Order order) {
        if (order == null) return;
        try {
            // The order is saved before its children. An exception thrown by this save skips both
            // the details and the checkout for this order.
            order.save();
            ArrayList<OrderDetail> orderDetails = order.details;
            if (orderDetails != null && !orderDetails.isEmpty()) {
                OrderDetail.write(order.details);
            }
            OrderCheckout checkout = order.checkout;
            if (checkout != null) OrderCheckout.write(checkout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is how you delete all of the items in the database
     */
    public static void deleteAll() {
        // Removes only order rows. Details and checkouts stay in their own tables.
        new Delete().from(Order.class).execute();
    }

    public static void delete(Order order) {
        new Delete().from(Order.class).where("Id = ?", order.getId()).execute();
    }

    /**
     * Sums order_item_quantity as doubles, so details of 2 and 1.5 give 3.5. A null or empty
     * details list gives 0.
     */
    public double getItemsCount() {
        double itemsCount = 0;
        if (details != null && !details.isEmpty()) {
            for (OrderDetail detail : details) {
                itemsCount += detail.order_item_quantity;
            }
        }
        return itemsCount;
    }

    public ArrayList<OrderTracking> getTrackings() {
        ArrayList<OrderTracking> trackings = new ArrayList<>();
        // A synthetic first entry "Pedido realizado", dated at order_date_time, is always added,
        // so the result is never empty.
        OrderTracking defaultTracking = new OrderTracking();
        defaultTracking.description = "Pedido realizado";
        defaultTracking.status_datetime = DateTimeUtils.toPrettyDateTime(order_date_time);
        trackings.add(defaultTracking);
        if (this.trackings != null && !this.trackings.isEmpty()) {
            // excludeFieldsWithoutExposeAnnotation makes Gson read only @Expose fields of
            // OrderTracking. Any other fields keep their defaults.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // The anonymous TypeToken subclass keeps the generic ArrayList<OrderTracking> type, so
            // Gson builds OrderTracking objects rather than maps.
            Type listOrderTrackingType = new TypeToken<ArrayList<OrderTracking>>() {}.getType();
            // Stored entries follow the synthetic one in their JSON order. Malformed JSON makes
            // Gson throw JsonSyntaxException, which is not caught here.
            trackings.addAll(gson.fromJson(this.trackings, listOrderTrackingType));
        }
        return trackings;
    }

    /**
     * Unlike getTrackings, this leaves out the synthetic entry. It returns the last stored entry,
     * or null when the column is null, empty or parses to an empty list.
     */
    public OrderTracking getLastTracking() {
        if (this.trackings != null && !this.trackings.isEmpty()) {
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            Type listOrderTrackingType = new TypeToken<ArrayList<OrderTracking>>() {}.getType();
            ArrayList<OrderTracking> trackings = gson.fromJson(this.trackings, listOrderTrackingType);
            if (trackings != null && !trackings.isEmpty()) {
                return trackings.get(trackings.size() - 1);
            }
        }
        return null;
    }

}
