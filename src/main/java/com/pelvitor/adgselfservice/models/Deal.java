/*
 * Maps the deals table, where each row is a promotion on one product and unit, with helpers to
 * read, page, save and delete rows and to build Spanish display text. Reads fill the in-memory
 * details list from deal_details by deal_id, and read(int) also fills product and unit_detail.
 * Writes save the deal and then its details. The display methods depend on those in-memory fields
 * and on text columns that must not be null, so a deal needs a detail-loading read before
 * getDetailsText is called.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelvitor.adgselfservice.utils.DateTimeUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "deals")
public class Deal extends Model implements Serializable {
    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "deal_id")
    public int deal_id;

    @Expose
    @Column(name = "status")
    public int status;

    @Expose
    @Column(name = "header_deal_quantity")
    public double header_deal_quantity;

    @Expose
    @Column(name = "used_quantity")
    public double used_quantity;

    @Expose
    @Column(name = "header_deal_limit")
    public double header_deal_limit;

    @Expose
    @Column(name = "header_deal_start_date")
    public String header_deal_start_date;

    @Expose
    @Column(name = "header_deal_end_date")
    public String header_deal_end_date;

    @Expose
    @Column(name = "description")
    public String description;

    @Expose
    @Column(name = "image")
    public String image;

    @Expose
    @Column(name = "bonus_classification")
    public int bonus_classification;

    @Expose
    @Column(name = "header_deal_type")
    public int header_deal_type;

    @Expose
    @Column(name = "apply_for_discount")
    public int apply_for_discount;

    @Expose
    @Column(name = "product_name")
    public String product_name;

    @Expose
    @Column(name = "product_reference")
    public String product_reference;

    @Expose
    @Column(name = "unit_id")
    public int unit_id;

    @Expose
    @Column(name = "unit_name")
    public String unit_name;

    /**
     * Not columns: unit_detail and product are filled only by read(int dealId), and details by
     * every read except readAll.
     */
    @Expose
    public UnitDetail unit_detail;

    @Expose
    public Product product;

    @Expose
    public ArrayList<DealDetail> details;

    public Deal() {
        super();
    }

    /**
     * This is how you get all of the items in the database
     */
    public static ArrayList<Deal> readAll() {
        // Returns bare deals with details, product and unit_detail left null, so getDetailsText
        // fails on these results.
        return (ArrayList<Deal>) new Select().from(Deal.class).execute();
    }

    public static Deal read() {
        Deal deal = new Select().from(Deal.class).executeSingle();
        if (deal != null) {
            deal.details = DealDetail.readAll(deal.deal_id);
        }
        return deal;
    }

    /**
     * This is how you get one page of the items in the database
     */
    public static ArrayList<Deal> read(int offset, int limit) {
        // Example: offset 20 with limit 10 returns the 21st to 30th rows in stored order, since
        // there is no ORDER BY. Each deal then costs one more query for its details.
        List<Deal> deals = new Select().from(Deal.class).offset(offset).limit(limit).execute();
        if (deals != null && !deals.isEmpty()) {
            for (Deal deal : deals) {
                deal.details = DealDetail.readAll(deal.deal_id);
            }
        }
        return (ArrayList<Deal>) deals;
    }

    public static Deal read(int dealId) {
        // Looks up by the server deal_id, not the row Id, and takes the first match if several
        // rows share it.
        Deal deal = new Select()
                .from(Deal.class)
                .where("deal_id = ?", dealId)
                .executeSingle();
        if (deal != null) {
            deal.details = DealDetail.readAll(deal.deal_id);
            // Product and unit are found by company_id and product_reference, the unit also by
            // unit_id, so these keys must equal the values in the product tables.
            deal.product = Product.read(deal.company_id, deal.product_reference);
            deal.unit_detail = UnitDetail.read(deal.company_id, deal.product_reference, deal.unit_id);
        }
        return deal;
    }

    /**
     * This is how you insert a Deals into the database. Note that this is not a SQL call but an ActiveAndroid call.
     */
    public static void write(ArrayList<Deal> deals) {
        // write(Deal) catches its own exceptions, so one failing deal does not stop the loop.
        try {
            if (deals != null && !deals.isEmpty()) {
                for (Deal deal : deals) {
                    write(deal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(Deal deal) {
        if (deal == null) return;
        try {
            deal.save();
            ArrayList<DealDetail> details = deal.details;
            if (details != null && !details.isEmpty()) {
                // Details are saved after the deal. Each detail row carries its own deal_id, which
                // DealDetail.readAll later filters on.
                DealDetail.write(deal.details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is how you delete all of the items in the database
     */
    public static void deleteAll() {
        // Deletes only deal rows. Details stay in deal_details until DealDetail.deleteAll runs.
        new Delete()
                .from(Deal.class)
                .execute();
    }

    public static void delete(Deal deal) {
        new Delete()
                .from(Deal.class)
                .where("Id = ?", deal.getId())
                .execute();
    }

    public String getQuantityMessage() {
        // unit_name is trimmed and lowercased, so " CAJAS " reads as "cajas" after the quantity. A
        // null unit_name throws.
        return "Por la compra de " + StringUtils.DecimalWithoutZeros(header_deal_quantity) + " " + unit_name.trim().toLowerCase();
    }

    public String getExpirationMessage() {
        // header_deal_end_date is passed as stored, so its format must suit
        // DateTimeUtils.toPrettyDate.
        return "Válido hasta el " + DateTimeUtils.toPrettyDate(header_deal_end_date) + ".";
    }

    public String getDetailsText() {
        // Each line is prefixed with a newline, so the text starts with one. A null details list,
        // as left by readAll, throws in the loop.
        StringBuilder detailsText = new StringBuilder();
        for (DealDetail detail : details) {
            detailsText.append("\n").append(detail.getText());
        }
        return detailsText.toString();
    }

    public String getDescription() {
        // Trimmed before title-casing. A null description throws NullPointerException.
        return StringUtils.convertToTitleCase(description.trim());
    }

    public String getUnitName() {
        return StringUtils.convertToTitleCase(unit_name.trim());
    }

    public String getProductName() {
        return StringUtils.convertToTitleCase(product_name.trim());
    }
}
