/*
 * Holds order status rows in the ActiveAndroid table order_tracking and turns a row's status into
 * display resources. The static methods read, save and delete rows in the same way as the other
 * models; read(int) picks a row by order_id. The three Get* methods share one decision chain over
 * cancelled, order_status and destination. They return an icon, a text color and a background
 * color, so each row maps to matching entries in all three.
 */
package com.pelvitor.adgselfservice.models;

import android.content.Context;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelvitor.adgselfservice.R;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;

@Table(name = "order_tracking")
public class OrderTracking extends Model implements Serializable {

    @Expose @Column(name = "order_tracking_id") public int order_tracking_id = 0;
    @Expose @Column(name = "order_id") public int order_id = 0;
    @Expose @Column(name = "order_code") public String order_code;
    @Expose @Column(name = "order_status") public String order_status;
    @Expose @Column(name = "destination") public String destination;
    @Expose @Column(name = "cancelled") public String cancelled;
    @Expose @Column(name = "description") public String description;
    @Expose @Column(name = "status_datetime") public String status_datetime;

    public static ArrayList<OrderTracking> readAll(){
        return (ArrayList) new Select().from(OrderTracking.class).execute();
    }

    public static OrderTracking read() {
        return new Select().from(OrderTracking.class).executeSingle();
    }

    public static ArrayList<OrderTracking> read(int offset, int length) {
        return (ArrayList) new Select()
                .from(OrderTracking.class)
                .offset(offset)
                .limit(length)
                .execute();
    }

    /**
     * Returns one row for the order, or null if there is none; when an order_id has several
     * tracking rows, only one of them comes back.
     */
    public static OrderTracking read(int orderId) {

        return new Select().from(OrderTracking.class).where("order_id = ?", orderId).executeSingle();
    }

    public static void write(ArrayList<OrderTracking> trackingList) {
        try {
            if (trackingList != null) {
                if (!trackingList.isEmpty()) {
                    for (OrderTracking orderTracking : trackingList) {
                        OrderTracking.write(orderTracking);
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void write(OrderTracking tracking) {

        if (tracking != null) {
            try {
                tracking.save();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void deleteAll() {
        new Delete().from(OrderTracking.class).execute();
    }

    public static void delete(OrderTracking tracking) {
        // Removes only this object's row, matched on ActiveAndroid's Id column.
        new Delete().from(OrderTracking.class).where("Id = ?", tracking.getId()).execute();
    }

    /**
     * Branches are tested from top to bottom and the first match wins, so the cancelled marker
     * overrides any status: cancelled "*" with order_status "C" and destination "XXX" gives the
     * red cancel icon, not the green receipt.
     */
    public int GetStatusImage() {

        // Each comparison calls equals on the field itself, so a null in any field the chain
        // reaches throws NullPointerException.
        if (cancelled.equals("*"))
            return R.drawable.ic_outline_cancel_red_18;
        else if (order_status.equals("E") && destination.equals("CXC"))
            return R.drawable.ic_pending_actions_yellow_18;
        else if (order_status.equals("A") && destination.equals("ALM"))
            return R.drawable.img_packing_18;
        else if (order_status.equals("A") && destination.equals("FAC"))
            return R.drawable.img_package_18;
        else if (order_status.equals("C") && destination.equals("XXX"))
            return R.drawable.ic_receipt_green_18;
        else if (order_status.equals("I") && destination.equals("XXX"))
            return R.drawable.ic_receipt_yellow_18;
        else if (order_status.equals("N"))
            return R.drawable.ic_outline_cancel_red_18;

        // Any combination without a match falls through to the clock icon, for example
        // order_status "E" with destination "ALM", or "A" with "CXC".
        return R.drawable.ic_access_time_yellow_18;
    }

    /**
     * Mirrors GetStatusImage branch for branch, so a status added to one method must be added at
     * the same position in the other two to keep the icon and colors matching.
     * Context.getColor(int) needs API level 23 or later.
     */
    public int GetStatusColor(Context context) {

        if (cancelled.equals("*"))
            return context.getColor(R.color.red_800);
        else if (order_status.equals("E") && destination.equals("CXC"))
            return context.getColor(R.color.yellow_900);
        else if (order_status.equals("A") && destination.equals("ALM"))
            return context.getColor(R.color.blue_900);
        else if (order_status.equals("A") && destination.equals("FAC"))
            return context.getColor(R.color.blue_900);
        else if (order_status.equals("C") && destination.equals("XXX"))
            return context.getColor(R.color.green_900);
        else if (order_status.equals("I") && destination.equals("XXX"))
            return context.getColor(R.color.yellow_900);
        else if (order_status.equals("N"))
            return context.getColor(R.color.red_800);

        // This is the default text color for unmatched statuses, the same case that gets the clock
        // icon.
        return context.getColor(R.color.yellow_800);
    }

    /**
     * Pairs each branch with the same branch in GetStatusColor; for example, order_status "C" at
     * destination "XXX" gives green_900 text on a green_100 background.
     */
    public int GetStatusBgColor(Context context) {

        if (cancelled.equals("*"))
            return context.getColor(R.color.red_50);
        else if (order_status.equals("E") && destination.equals("CXC"))
            return context.getColor(R.color.yellow_100);
        else if (order_status.equals("A") && destination.equals("ALM"))
            return context.getColor(R.color.blue_100);
        else if (order_status.equals("A") && destination.equals("FAC"))
            return context.getColor(R.color.blue_100);
        else if (order_status.equals("C") && destination.equals("XXX"))
            return context.getColor(R.color.green_100);
        else if (order_status.equals("I") && destination.equals("XXX"))
            return context.getColor(R.color.yellow_100);
        else if (order_status.equals("N"))
            return context.getColor(R.color.red_50);

        // Unmatched statuses get yellow_50, which pairs with the yellow_800 text and the clock
        // icon.
        return context.getColor(R.color.yellow_50);
    }
}
