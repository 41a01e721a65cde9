/*
 * Stores product subcategories in the "subcategories" table, each tied to a parent category by
 * classification_code. It offers lookups for all rows, for one category's rows or for the first
 * row. is_selected has no @Column, so it is not persisted; it lives only in memory and starts
 * false on every object loaded from the table.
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

@Table(name = "subcategories")
public class Subcategory extends Model implements Serializable {
    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "classification_code")
    public String classification_code;

    @Expose
    @Column(name = "subclassification_code")
    public String subclassification_code;

    @Expose
    @Column(name = "subclassification_name")
    public String subclassification_name;

    @Expose
    public boolean is_selected;

    public Subcategory() {
        super();
    }

    public static ArrayList<Subcategory> readAll() {
        return (ArrayList) new Select().from(Subcategory.class).execute();
    }

    /**
     * Uses an exact match on classification_code, so a stored code with extra spaces would not
     * match. UnitDetail lookups, by contrast, apply TRIM.
     */
    public static ArrayList<Subcategory> readAll(final String classificationCode) {
        return (ArrayList) new Select()
                .from(Subcategory.class)
                .where("classification_code = ?", classificationCode)
                .execute();
    }

    public static Subcategory read() {
        return new Select().from(Subcategory.class).executeSingle();
    }

    /**
     * A null or empty list is skipped. Each element is saved through the single-item write, whose
     * own catch keeps one failure from halting the loop.
     */
    public static void write(final ArrayList<Subcategory> subcategories) {
        try {
            if (subcategories != null && !subcategories.isEmpty()) {
                for (Subcategory subcategory : subcategories) {
                    write(subcategory);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save inserts or updates by Id; null is ignored and errors are only printed.
     */
    public static void write(Subcategory subcategory) {
        try {
            if (subcategory != null) {
                subcategory.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(Subcategory.class).execute();
    }

    /**
     * Deletes by the local Id key, so the subcategory must be non-null and already stored.
     */
    public static void delete(final Subcategory subcategory) {
        new Delete().from(Subcategory.class).where("Id = ?", subcategory.getId()).execute();
    }

    /**
     * Trims the raw name, then title-cases it through StringUtils.convertToTitleCase;
     * subclassification_name must be non-null or trim throws.
     */
    public String getSubcategoryName() {
        return StringUtils.convertToTitleCase(this.subclassification_name.trim());
    }
}
