/*
 * Persists settings records in the local "settings" table through ActiveAndroid. Each @Column
 * field maps to a column of the same name, and the numeric flags are kept as ints. The static
 * helpers wrap ActiveAndroid queries: read and readAll load rows, the write overloads save objects
 * one at a time, and deleteAll or delete remove them.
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

@Table(name = "settings")
public class Setting extends Model implements Serializable {
    @Expose
    @Column(name = "setting_id")
    public int setting_id;

    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "show_product_without_existence")
    public int show_product_without_existence;

    @Expose
    @Column(name = "show_existence")
    public int show_existence;

    @Expose
    @Column(name = "show_product_existence")
    public int show_product_existence;

    @Expose
    @Column(name = "not_sell_to_customers_with_expired_invoices")
    public int not_sell_to_customers_with_expired_invoices;

    @Expose
    @Column(name = "default_order_type")
    public int default_order_type;

    @Expose
    @Column(name = "control_existence_orders")
    public int control_existence_orders;

    @Expose
    @Column(name = "max_amount_by_credit_limited")
    public int max_amount_by_credit_limited;

    @Expose
    @Column(name = "price_to_use_in_orders")
    public int price_to_use_in_orders;

    @Expose
    @Column(name = "url_product_images")
    public String url_product_images;

    @Expose
    @Column(name = "url_category_images")
    public String url_category_images;

    public Setting() {
        super();
    }

    /**
     * Returns every stored row, cast from the List that execute yields.
     */
    public static ArrayList<Setting> readAll() {
        return (ArrayList) new Select().from(Setting.class).execute();
    }

    /**
     * executeSingle yields the first row, or null when the table is empty, so callers must handle
     * null.
     */
    public static Setting read() {
        return new Select().from(Setting.class).executeSingle();
    }

    /**
     * A null or empty list does nothing. Each element goes through the single-item write, which
     * catches its own save failure, so one bad element does not stop the rest.
     */
    public static void write(final ArrayList<Setting> settings) {
        try {
            if (settings != null && !settings.isEmpty()) {
                for (Setting setting : settings) {
                    write(setting);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save inserts a new row or updates the one matching this object's Id. A null argument is
     * ignored, and exceptions are printed rather than rethrown.
     */
    public static void write(Setting setting) {
        try {
            if (setting != null) {
                setting.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(Setting.class).execute();
    }

    /**
     * Deletes by ActiveAndroid's Id primary key, so the argument must be non-null and must have
     * been loaded from or saved to the table.
     */
    public static void delete(final Setting setting) {
        new Delete().from(Setting.class).where("Id = ?", setting.getId()).execute();
    }
}
