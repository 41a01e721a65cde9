/*
 * Stores the products that make up a deal on one cart line, as ActiveAndroid rows linked by
 * cart_item_id. CartItem.readAll loads them through readAll, and CartItem.write saves them through
 * write after the parent line is saved. Each row is saved alone, with no child records, and save
 * errors are printed and swallowed.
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

@Table(name = "cart_item_deal_details")
public class CartItemDealDetail extends Model implements Serializable {

    @Expose
    @Column(name = "cart_item_deal_detail_id")
    public int cart_item_deal_detail_id;

    /**
     * This is the key readAll filters on; CartItem passes its own cart_item_id value here.
     */
    @Expose
    @Column(name = "cart_item_id")
    public int cart_item_id;

    /**
     * The cart_id is stored but is not used by any query in this class.
     */
    @Expose
    @Column(name = "cart_id")
    public int cart_id;

    /**
     * No query in this class filters on deal_id.
     */
    @Expose
    @Column(name = "deal_id")
    public int deal_id;

    @Expose
    @Column(name = "product_code")
    public String product_code;

    @Expose
    @Column(name = "product_name")
    public String product_name;

    @Expose
    @Column(name = "product_reference")
    public String product_reference;

    @Expose
    @Column(name = "image")
    public String image;

    @Expose
    @Column(name = "warehouse_code")
    public String warehouse_code;

    /**
     * This is an int column, persisted as it arrives from JSON; nothing in this class reads it.
     */
    @Expose
    @Column(name = "free")
    public int free;

    @Expose
    @Column(name = "item_quantity")
    public double item_quantity;

    @Expose
    @Column(name = "detail_deal_quantity")
    public double detail_deal_quantity;

    @Expose
    @Column(name = "list_price")
    public double list_price;

    @Expose
    @Column(name = "item_price")
    public double item_price;

    @Expose
    @Column(name = "gross_price")
    public double gross_price;

    @Expose
    @Column(name = "gross_amount")
    public double gross_amount;

    @Expose
    @Column(name = "discount_percent")
    public double discount_percent;

    @Expose
    @Column(name = "discount_amount")
    public double discount_amount;

    @Expose
    @Column(name = "item_amount")
    public double item_amount;

    @Expose
    @Column(name = "tax_format")
    public String tax_format;

    @Expose
    @Column(name = "item_discount_amount")
    public double item_discount_amount;

    @Expose
    @Column(name = "item_tax_amount")
    public double item_tax_amount;

    @Expose
    @Column(name = "tax_percent")
    public double tax_percent;

    @Expose
    @Column(name = "tax_amount")
    public double tax_amount;

    @Expose
    @Column(name = "item_amount_without_discount")
    public double item_amount_without_discount;

    @Expose
    @Column(name = "item_tax_amount_without_discount")
    public double item_tax_amount_without_discount;

    @Expose
    @Column(name = "tax_amount_without_discount")
    public double tax_amount_without_discount;

    @Expose
    @Column(name = "unit_id")
    public int unit_id;

    @Expose
    @Column(name = "unit_factor")
    public double unit_factor;

    @Expose
    @Column(name = "unit_name")
    public String unit_name;

    /**
     * Returns every detail row for one cart line, with no order specified, cast to ArrayList.
     */
    public static ArrayList<CartItemDealDetail> readAll(int cart_item_id) {
        return (ArrayList) new Select().from(CartItemDealDetail.class).where("cart_item_id = ?", cart_item_id).execute();
    }

    /**
     * Exceptions from each element are caught inside write(CartItemDealDetail), so the loop goes
     * on.
     */
    public static void write(ArrayList<CartItemDealDetail> dealDetails) {
        try {
            if (dealDetails != null && !dealDetails.isEmpty()) {
                for (CartItemDealDetail d : dealDetails) {
                    write(d);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null detail is ignored; a failed save is printed, and the caller is not told about it.
     */
    public static void write(CartItemDealDetail dealDetail) {
        if (dealDetail == null) {
            return;
        }

        try {
            dealDetail.save();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes the detail rows of every cart line at once, whichever cart they belong to.
     */
    public static void deleteAll() {
        new Delete().from(CartItemDealDetail.class).execute();
    }

    /**
     * Deletes by local row Id, not by cart_item_deal_detail_id.
     */
    public static void delete(CartItemDealDetail dealDetail) {
        new Delete().from(CartItemDealDetail.class).where("Id = ?", dealDetail.getId()).execute();
    }

    /**
     * product_name must be non-null; it is trimmed and then title-cased for display.
     */
    public String getProductName() {
        return StringUtils.convertToTitleCase(product_name.trim());
    }

    /**
     * unit_name must be non-null; it is trimmed and then title-cased for display.
     */
    public String getUnitName() {
        return StringUtils.convertToTitleCase(unit_name.trim());
    }
}
