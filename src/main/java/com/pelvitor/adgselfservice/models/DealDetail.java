/*
 * Maps deal_details, the lines of a deal. Each row names a product, unit and quantity and is
 * either free or priced. Rows link to their deal only through deal_id, which readAll(int) filters
 * on, and they are saved one by one with no check for rows already stored. getText builds the line
 * that Deal.getDetailsText joins.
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

@Table(name = "deal_details")
public class DealDetail extends Model implements Serializable {
    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "deal_id")
    public int deal_id;

    @Expose
    @Column(name = "product_name")
    public String product_name;

    @Expose
    @Column(name = "product_reference")
    public String product_reference;

    @Expose
    @Column(name = "product_code")
    public String product_code;

    @Expose
    @Column(name = "warehouse_code")
    public String warehouse_code;

    @Expose
    @Column(name = "image")
    public String image;

    /**
     * getText compares this with 1: 1 marks a free item, and any other value marks a priced one.
     */
    @Expose
    @Column(name = "free")
    public int free;

    @Expose
    @Column(name = "detail_deal_quantity")
    public double detail_deal_quantity;

    @Expose
    @Column(name = "detail_deal_price")
    public double detail_deal_price;

    @Expose
    @Column(name = "unit_id")
    public int unit_id;

    @Expose
    @Column(name = "unit_name")
    public String unit_name;

    @Expose
    @Column(name = "unit_factor")
    public double unit_factor;


    public DealDetail() {
        super();
    }

    /**
     * This is how you get all of the items of a deal in the database
     */
    public static ArrayList<DealDetail> readAll(int deal_id) {
        // Filters on the server deal_id column, not on the deal's row Id.
        return (ArrayList<DealDetail>) new Select().from(DealDetail.class)
                .where("deal_id = ?", deal_id)
                .execute();
    }

    /**
     * This is how you insert a DealDetails into the database. Note that this is not a SQL call but an ActiveAndroid call.
     */
    public static void write(ArrayList<DealDetail> dealDetails) {
        // write(DealDetail) catches its own exceptions, so a failing row is skipped and the rest
        // are still saved.
        try {
            if (dealDetails != null && !dealDetails.isEmpty()) {
                for (DealDetail dealDetail : dealDetails) {
                    write(dealDetail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(DealDetail dealDetail) {
        if (dealDetail == null) return;
        try {
            // An object without a row Id is inserted as a new row. Writing the same details again
            // without deleteAll first stores duplicates, and readAll returns them all.
            dealDetail.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is how you delete all of the items in the database
     */
    public static void deleteAll() {
        new Delete().from(DealDetail.class).execute();
    }

    public static void delete(DealDetail dealDetail) {
        new Delete().from(DealDetail.class).where("Id = ?", dealDetail.getId()).execute();
    }

    public String getText() {
        StringBuilder detailText = new StringBuilder().append("[");
        // unit_name and product_name are appended untrimmed, unlike in getProductName and
        // getUnitName. A null value prints as "null" instead of throwing.
        detailText.append(StringUtils.DecimalWithoutZeros(detail_deal_quantity)).append(" ").append(unit_name).append("] ").append(product_name);
        // Free lines show no price, even when detail_deal_price is set.
        if (free == 1) {
            detailText.append(" [Gratis]");
        } else {
            detailText.append(" [$").append(StringUtils.DecimalWithoutZeros(detail_deal_price)).append("] c/u");
        }
        return detailText.toString();
    }

    public String getProductName() {
        return StringUtils.convertToTitleCase(product_name.trim());
    }

    public String getUnitName() {
        return StringUtils.convertToTitleCase(unit_name.trim());
    }
}
