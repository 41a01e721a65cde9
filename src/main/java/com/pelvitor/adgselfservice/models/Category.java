/*
 * Reads and writes product categories as ActiveAndroid rows, each with its subcategories attached
 * by classification_code. Both readAll variants also set is_selected by comparing each code with
 * the category held in ProductSearchRepository.productFilter, so the result depends on that shared
 * filter at read time. write saves a category and then its subcategories, printing and swallowing
 * errors.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelvitor.adgselfservice.repositories.ProductSearchRepository;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "categories")
public class Category extends Model implements Serializable {

    @Expose
    @Column(name = "classification_code") public String classification_code;

    @Expose
    @Column(name = "classification_name") public String classification_name;

    @Expose
    @Column(name = "image_name") public String image_name;

    @Expose
    @Column(name = "image") public String image;

    @Expose
    @Column(name = "company_id") public String company_id;

    @Expose public ArrayList<Subcategory> subcategories;

    /**
     * is_selected is not a column and is recomputed on each readAll, so any value set on it is
     * lost after a reload.
     */
    @Expose public boolean is_selected;

    /**
     * When the filter has no category, is_selected keeps its default false. Codes are trimmed on
     * both sides before comparing, so "A1 " matches " A1". This needs productFilter and every
     * classification_code to be non-null.
     */
    public static ArrayList<Category> readAll() {
        List<Category> categories =  new Select().from(Category.class).execute();

        if (categories != null && !categories.isEmpty()) {
            for (Category category : categories) {
                if (ProductSearchRepository.productFilter.category != null)
                    category.is_selected = category.classification_code.trim().equals(ProductSearchRepository.productFilter.category.classification_code.trim());

                // Each category costs one more query for its subcategories.
                category.subcategories = Subcategory.readAll(category.classification_code);
            }
        }

        return (ArrayList<Category>) categories;
    }

    /**
     * An offset of 20 and a limit of 10 return the 21st to 30th rows in whatever order the query
     * yields, since no order is set.
     */
    public static ArrayList<Category> readAll(int offset, int limit) {
        List<Category> categories = new Select().from(Category.class).offset(offset).limit(limit).execute();

        if (categories != null && !categories.isEmpty()) {
            for (Category category : categories) {
                if (ProductSearchRepository.productFilter.category != null)
                    category.is_selected = category.classification_code.trim().equals(ProductSearchRepository.productFilter.category.classification_code.trim());

                category.subcategories = Subcategory.readAll(category.classification_code);
            }
        }

        return (ArrayList<Category>) categories;
    }

    /**
     * Unlike readAll, this reader leaves is_selected false, whatever the current filter holds.
     */
    public static Category read() {
        Category category = new Select().from(Category.class).executeSingle();

        if (category != null) {
            category.subcategories = Subcategory.readAll(category.classification_code);
        }

        return category;
    }

    public static void write(ArrayList<Category> categories) {
        try {
            if (categories != null && !categories.isEmpty()) {
                for (Category c : categories) {
                    write(c);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The category row is saved before its subcategories; if save throws, the subcategories are
     * not written.
     */
    public static void write(Category category) {
        if (category == null) {
            return;
        }

        try {
            category.save();

            if (category.subcategories != null && !category.subcategories.isEmpty()) {
                Subcategory.write(category.subcategories);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Subcategory rows are not removed along with the categories.
     */
    public static void deleteAll() {
        new Delete().from(Category.class).execute();
    }

    public static void delete(Category category) {
        new Delete().from(Category.class).where("Id = ?", category.getId()).execute();
    }

    /**
     * classification_name must be non-null; it is trimmed before being title-cased.
     */
    public String getCategoryName() {
        return StringUtils.convertToTitleCase(classification_name.trim());
    }
}
