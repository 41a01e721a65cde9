/*
 * Maps rows of the product_rating table through ActiveAndroid, with static helpers to read, save
 * and delete them. The list writer hands each item to the single writer. That writer saves the
 * item and prints and swallows any exception, so one failing row does not stop the rest.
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

@Table(name = ProductRating.TABLE_NAME)
public class ProductRating extends Model implements Serializable {
    public final static String TABLE_NAME = "product_rating";

    @Column(name = "created_at")
    @Expose
    public String created_at;
    @Column(name = "description")
    @Expose
    public String description;
    @Column(name = "product_code")
    @Expose
    public String product_code;
    @Column(name = "product_rating_id")
    @Expose
    public int product_rating_id;
    @Column(name = "rating")
    @Expose
    public int rating;
    @Column(name = "title")
    @Expose
    public String title;
    @Column(name = "updated_at")
    @Expose
    public String updated_at;
    @Column(name = "user_id")
    @Expose
    public int user_id;
    @Column(name = "user_name")
    @Expose
    public String user_name;

    public static ArrayList<ProductRating> readAll() {
        return (ArrayList) new Select().from(ProductRating.class).execute();
    }

    /**
     * Pages through the ratings in query order; offset and limit go straight into the query.
     */
    public static ArrayList<ProductRating> read(int offset, int limit) {
        return (ArrayList) new Select().from(ProductRating.class).offset(offset).limit(limit).execute();
    }

    /**
     * executeSingle returns only the first row with this product code, or null when none exists.
     */
    public static ProductRating read(String product_code) {
        return new Select()
                .from(ProductRating.class)
                .where("product_code = ?", product_code)
                .executeSingle();
    }

    public static void write(ArrayList<ProductRating> productRatingList) {

        try {
            if (productRatingList != null && !productRatingList.isEmpty()) {
                for (ProductRating productRating : productRatingList) {
                    ProductRating.write(productRating);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(ProductRating productRating) {

        // A null rating is ignored rather than saved.
        if(productRating == null) return;

        try {
            productRating.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void deleteAll() {
        new Delete().from(ProductRating.class).execute();
    }

    public static void delete(ProductRating productRating) {
        // Deletes by the ActiveAndroid Id, not by product_rating_id, so the object must have been
        // saved or loaded first.
        new Delete().from(ProductRating.class).where("Id = ?", productRating.getId()).execute();
    }

}
