/*
 * Keeps order line items in the ActiveAndroid table order_details, one row per item, with
 * quantities, prices, discounts and tax held as stored values. Static methods read rows (all of
 * them, a page, or a single row), save lists or single items, and delete either the whole table or
 * one row by Id. No method here filters by order_id. Two getters trim and title-case the product
 * and unit names through StringUtils.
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

@Table(name = "order_details")
public class OrderDetail extends Model implements Serializable {

    @Expose @Column(name = "order_id") public int order_id = 0;
    @Expose @Column(name = "deal_id") public int deal_id = 0;
    @Expose @Column(name = "product_code") public String product_code;
    @Expose @Column(name = "product_reference") public String product_reference;
    @Expose @Column(name = "product_name") public String product_name;
    @Expose @Column(name = "company_id") public String company_id;
    @Expose @Column(name = "image") public String image;
    @Expose @Column(name = "unit_id") public int unit_id;
    @Expose @Column(name = "unit_name") public String unit_name;
    /**
     * The quantity, price, discount and tax fields are stored as doubles exactly as received; this
     * class computes none of them from the others.
     */
    @Expose @Column(name = "order_item_quantity") public double order_item_quantity = 0;
    @Expose @Column(name = "order_item_quantity_box") public double order_item_quantity_box = 0;
    @Expose @Column(name = "order_item_quantity_unit") public double order_item_quantity_unit = 0;
    @Expose @Column(name = "quantity_equivalent") public double quantity_equivalent = 0;
    @Expose @Column(name = "order_item_list_price") public double order_item_list_price = 0;
    @Expose @Column(name = "order_item_sale_price") public double order_item_sale_price = 0;
    @Expose @Column(name = "order_item_amount") public double order_item_amount = 0;
    @Expose @Column(name = "order_item_discount_percent") public double order_item_discount_percent = 0;
    @Expose @Column(name = "order_item_discount_amount") public double order_item_discount_amount = 0;
    @Expose @Column(name = "order_item_tax_format") public String order_item_tax_format;
    @Expose @Column(name = "order_item_tax_percent") public double order_item_tax_percent = 0;
    @Expose @Column(name = "order_item_tax_amount") public double order_item_tax_amount = 0;
    @Expose @Column(name = "cost_center_code") public String cost_center_code;
    @Expose @Column(name = "warehouse_code") public String warehouse_code;
    @Expose @Column(name = "status") public int status = 0;
    @Expose @Column(name = "order_item_date") public String order_item_date;
    @Expose @Column(name = "order_item_date_finish") public String order_item_date_finish;
    @Expose @Column(name = "order_item_created_at") public String order_item_created_at;

    public static ArrayList<OrderDetail> readAll(){
        return (ArrayList) new Select().from(OrderDetail.class).execute();
    }

    /**
     * offset and limit page through the query result: offset 20 with length 10 returns the 21st to
     * 30th rows, or fewer near the end of the table.
     */
    public static ArrayList<OrderDetail> read(int offset, int length) {
        return (ArrayList) new Select()
                .from(OrderDetail.class)
                .offset(offset)
                .limit(length)
                .execute();
    }

    /**
     * Returns the first row the query yields, or null when the table is empty.
     */
    public static OrderDetail read() {
        return new Select().from(OrderDetail.class).executeSingle();
    }

    /**
     * A null or empty list is a no-op; each item is saved by write(OrderDetail), and that method's
     * own catch lets the loop continue past a failing item.
     */
    public static void write(ArrayList<OrderDetail> detailList) {
        try {
            if (detailList != null) {
                if (!detailList.isEmpty()) {
                    for (OrderDetail orderDetail : detailList) {
                        OrderDetail.write(orderDetail);
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void write(OrderDetail detail) {

        if (detail != null) {
            try {
                // Inserts when the object has no Id yet and otherwise updates that row; errors are
                // printed rather than rethrown, so callers get no signal that the save failed.
                detail.save();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void deleteAll() {
        new Delete().from(OrderDetail.class).execute();
    }

    public static void delete(OrderDetail detail) {
        // Deletes by ActiveAndroid's Id column, so only this object's row is removed; a null
        // detail throws NullPointerException.
        new Delete().from(OrderDetail.class).where("Id = ?", detail.getId()).execute();
    }

    /**
     * Requires product_name to be set, because trim() on null throws NullPointerException;
     * trimming happens before title-casing, so surrounding spaces never reach StringUtils.
     */
    public String getProductName() {
        return StringUtils.convertToTitleCase(product_name.trim());
    }

    /**
     * Follows the same rule as getProductName, applied to unit_name.
     */
    public String getUnitName() {
        return StringUtils.convertToTitleCase(unit_name.trim());
    }
}
