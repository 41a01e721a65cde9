/*
 * Stores the sale units of each product in the "unit_details" table, each with a conversion factor
 * and four price tiers. Units are found by company and product reference, comparing trimmed
 * references on both sides, and optionally by unit_id. getOrderPrice picks one of the four tier
 * prices by number, and getUnitName gives a display name. As in the other models, is_selected has
 * no @Column and is not persisted.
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

@Table(name = "unit_details")
public class UnitDetail extends Model implements Serializable {
    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "product_reference")
    public String product_reference;

    @Expose
    @Column(name = "unit_id")
    public int unit_id;

    @Expose
    @Column(name = "unit_name")
    public String unit_name;

    @Expose
    @Column(name = "unit_add_subtract")
    public String unit_add_subtract;

    @Expose
    @Column(name = "unit_factor")
    public double unit_factor;

    @Expose
    @Column(name = "unit_first_price")
    public double unit_first_price;

    @Expose
    @Column(name = "unit_second_price")
    public double unit_second_price;

    @Expose
    @Column(name = "unit_third_price")
    public double unit_third_price;

    @Expose
    @Column(name = "unit_fourth_price")
    public double unit_fourth_price;

    @Expose
    @Column(name = "default_sales_unit")
    public int default_sales_unit;

    @Expose
    @Column(name = "default_purchases_unit")
    public int default_purchases_unit;

    @Expose
    public boolean is_selected;

    public UnitDetail() {
        super();
    }

    /**
     * Returns all units for the product. TRIM on the column and trim on the argument let a stored
     * "ABC " match "ABC". The product and its product_reference must be non-null, because the
     * reference is trimmed here.
     */
    public static ArrayList<UnitDetail> read(final Product product) {
        return (ArrayList) new Select()
                .from(UnitDetail.class)
                .where("company_id = ? AND TRIM(product_reference) = ?",
                        product.company_id, product.product_reference.trim())
                .execute();
    }

    /**
     * Narrows further by unit_id and returns the first match or null. productReference must be
     * non-null, since it is trimmed before the query.
     */
    public static UnitDetail read(final String companyId, final String productReference,
                                  final int unitId) {
        return new Select()
                .from(UnitDetail.class)
                .where("company_id = ? AND TRIM(product_reference) = ? AND unit_id = ?",
                        companyId, productReference.trim(), unitId)
                .executeSingle();
    }

    /**
     * A null or empty list is skipped. Each detail is saved separately, and a failure on one is
     * caught inside the single-item write, so the loop goes on.
     */
    public static void write(final ArrayList<UnitDetail> productDetails) {
        try {
            if (productDetails != null && !productDetails.isEmpty()) {
                for (UnitDetail detail : productDetails) {
                    write(detail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save inserts or updates by Id; null is ignored and errors are printed, not rethrown.
     */
    public static void write(final UnitDetail productDetail) {
        try {
            if (productDetail != null) {
                productDetail.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(UnitDetail.class).execute();
    }

    /**
     * Deletes by the local Id key; the argument must be a non-null stored row.
     */
    public static void delete(final UnitDetail productDetail) {
        new Delete().from(UnitDetail.class).where("Id = ?", productDetail.getId()).execute();
    }

    /**
     * Tiers 1 to 3 pick the first to third prices. Any other id, including 4, 0 or negatives,
     * falls through to the fourth price. For example, priceId 2 returns unit_second_price, while
     * priceId 7 returns unit_fourth_price.
     */
    public double getOrderPrice(final int priceId) {
        double orderPrice = this.unit_fourth_price;

        if (priceId == 1) {
            orderPrice = this.unit_first_price;
        } else if (priceId == 2) {
            orderPrice = this.unit_second_price;
        } else if (priceId == 3) {
            orderPrice = this.unit_third_price;
        }

        return orderPrice;
    }

    /**
     * Trims unit_name, then title-cases it; unit_name must be non-null or trim throws.
     */
    public String getUnitName() {
        return StringUtils.convertToTitleCase(this.unit_name.trim());
    }
}
