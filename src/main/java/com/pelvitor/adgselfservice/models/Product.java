/*
 * Maps rows of the products table through ActiveAndroid and holds the pricing rules used when a
 * product is ordered. The listing read and the read by code attach the product's extra units from
 * UnitDetail, with a base unit built from the product's own columns placed first. Write saves the
 * product and then those units. The read by code and unit also marks one unit as selected.
 * getItemPrice, getOfferByQuantityPrice and getDealsByQuantity then scale or filter the five
 * quantity-offer tiers by that unit's factor. The read by company and reference returns the bare
 * row without units.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelvitor.adgselfservice.repositories.UserRepository;
import com.pelvitor.adgselfservice.utils.DoubleUtils;
import com.pelvitor.adgselfservice.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = Product.TABLE_NAME)
public class Product extends Model implements Serializable {
    public final static String TABLE_NAME = "products";

    @Expose
    @Column(name = "brand_id")
    public int brand_id;
    @Expose
    @Column(name = "brand_name")
    public String brand_name;
    @Expose
    @Column(name = "category_name")
    public String category_name;
    @Expose
    @Column(name = "classification_code")
    public String classification_code;
    @Expose
    @Column(name = "company_id")
    public String company_id;
    @Expose
    @Column(name = "family_code")
    public String family_code;
    @Expose
    @Column(name = "favorite")
    public int favorite;
    @Expose
    @Column(name = "group_code")
    public String group_code;
    @Expose
    @Column(name = "image")
    public String image;
    @Expose
    @Column(name = "image_name1")
    public String image_name1;
    @Expose
    @Column(name = "image_name2")
    public String image_name2;
    @Expose
    @Column(name = "image_name3")
    public String image_name3;

    @Expose
    @Column(name = "image_name4")
    public String image_name4;
    @Expose
    @Column(name = "long_description")
    public String long_description;
    @Expose
    @Column(name = "minimum_sale")
    public double minimum_sale;
    /**
     * Quantity offers come in five tiers. offer_by_quantity_X is the threshold quantity and
     * offer_by_quantity_price_X the price. A tier counts only when both are above zero, and both
     * are stated per base unit, since the offer methods rescale them by the selected unit's
     * factor.
     */
    @Expose
    @Column(name = "offer_by_quantity_five")
    public double offer_by_quantity_five;
    @Expose
    @Column(name = "offer_by_quantity_four")
    public double offer_by_quantity_four;
    @Expose
    @Column(name = "offer_by_quantity_one")
    public double offer_by_quantity_one;

    @Expose
    @Column(name = "offer_by_quantity_price_five")
    public double offer_by_quantity_price_five;
    @Expose
    @Column(name = "offer_by_quantity_price_four")
    public double offer_by_quantity_price_four;
    @Expose
    @Column(name = "offer_by_quantity_price_one")
    public double offer_by_quantity_price_one;
    @Expose
    @Column(name = "offer_by_quantity_price_three")
    public double offer_by_quantity_price_three;
    @Expose
    @Column(name = "offer_by_quantity_price_two")
    public double offer_by_quantity_price_two;
    @Expose
    @Column(name = "offer_by_quantity_three")
    public double offer_by_quantity_three;
    @Expose
    @Column(name = "offer_by_quantity_two")
    public double offer_by_quantity_two;

    @Expose
    @Column(name = "order_below_cost")
    public int order_below_cost;
    @Expose
    @Column(name = "product_accepts_discount")
    public String product_accepts_discount;
    @Expose
    @Column(name = "product_code")
    public String product_code;
    @Expose
    @Column(name = "product_discount")
    public double product_discount;
    @Expose
    @Column(name = "product_first_price")
    public double product_first_price;
    @Expose
    @Column(name = "product_format")
    public int product_format;
    @Expose
    @Column(name = "product_fourth_price")
    public double product_fourth_price;

    @Expose
    @Column(name = "product_fractional")
    public String product_fractional;
    @Expose
    @Column(name = "product_id")
    public int product_id;
    @Expose
    @Column(name = "product_in_stock")
    public double product_in_stock;
    @Expose
    @Column(name = "product_last_cost")
    public double product_last_cost;
    @Expose
    @Column(name = "product_last_update_date")
    public String product_last_update_date;
    @Expose
    @Column(name = "product_name")
    public String product_name;
    @Expose
    @Column(name = "product_offer")
    public int product_offer;
    @Expose
    @Column(name = "product_packaging")
    public double product_packaging;
    @Expose
    @Column(name = "product_pays_tax")
    public String product_pays_tax;

    @Expose
    @Column(name = "product_reference")
    public String product_reference;
    @Expose
    @Column(name = "product_second_price")
    public double product_second_price;
    @Expose
    @Column(name = "product_second_reference")
    public String product_second_reference;
    @Expose
    @Column(name = "product_tax_percent")
    public double product_tax_percent;
    @Expose
    @Column(name = "product_third_price")
    public double product_third_price;
    @Expose
    @Column(name = "product_type_code")
    public String product_type_code;
    @Expose
    @Column(name = "product_use")
    public String product_use;
    /**
     * Holds a JSON text that getRatingSummary parses into a RatingSummary; null or empty means no
     * summary.
     */
    @Expose
    @Column(name = "rating_summary")
    public String rating_summary;
    @Expose
    @Column(name = "subclassification_code")
    public String subclassification_code;

    @Expose
    public ArrayList<UnitDetail> unit_details;

    @Expose
    @Column(name = "unit_id")
    public int unit_id;
    @Expose
    @Column(name = "unit_name")
    public String unit_name;

    private UnitDetail selectedUnit;

    /**
     * Loads one page of products and prepares each for listing. It attaches the units with the
     * base unit first, then copies the name, id and four prices of the unit flagged
     * default_sales_unit == 1 onto the product. When several units carry the flag, the last one
     * wins; when none does, the product keeps its stored values.
     */
    public static ArrayList<Product> read(int offset, int limit) {
        List<Product> products = new Select().from(Product.class).offset(offset).limit(limit).execute();
        if (products != null && !products.isEmpty()) {
            for (Product product : products) {
                //read unit details for list
                product.unit_details = UnitDetail.read(product);
                //validate
                if (product.unit_details == null) product.unit_details = new ArrayList<>();

                //add base unit detail to unit details list
                product.unit_details.add(0, product.getBaseUnit());

                //set product values to default unit
                for (UnitDetail ud : product.unit_details) {
                    // The base unit was built before this loop from the stored columns, so it
                    // still describes the product's own unit after these fields are overwritten
                    // with the default unit.
                    if (ud.default_sales_unit == 1) {
                        product.unit_name = ud.unit_name;
                        product.unit_id = ud.unit_id;
                        product.product_first_price = ud.unit_first_price;
                        product.product_second_price = ud.unit_second_price;
                        product.product_third_price = ud.unit_third_price;
                        product.product_fourth_price = ud.unit_fourth_price;
                    }
                }
            }
        }

        // A null query result passes through the cast and is returned as null.
        return (ArrayList<Product>) products;
    }


    /**
     * Loads the first product with this code and attaches its units with the base unit at index 0.
     * It flags the unit whose unit_id matches as selected and clears the flag on all others.
     */
    public static Product read(String product_code, int unit_id) {
        Product product = new Select().from(Product.class)
                .where("product_code = ?", product_code)
                .executeSingle();

        // Returns before any units are loaded, so callers must check for null.
        if (product == null) return null;

        //read unit details for list
        product.unit_details = UnitDetail.read(product);
        //validate
        if (product.unit_details == null) product.unit_details = new ArrayList<>();

        //add base unit detail to unit details list
        product.unit_details.add(0, product.getBaseUnit());

        // A unit_id of 0 selects the product's own unit, which matches the base unit because
        // getBaseUnit copies this same unit_id.
        if(unit_id == 0) unit_id = product.unit_id;

        //mark the requested unit as selected
        for (UnitDetail ud : product.unit_details) {
            // If no unit matches, selectedUnit stays null and prices come from the product fields.
            // If several match, all are flagged and the last becomes the selected unit.
            if (ud.unit_id == unit_id) {
                ud.is_selected = true;
                product.setSelectedUnit(ud);
            } else {
                ud.is_selected = false;
            }
        }

        return product;
    }


    /**
     * Trims surrounding spaces on both the column and the argument, so the argument must not be
     * null. Units are not attached, and selectedUnit is left null.
     */
    public static Product read(String company_id, String product_reference) {
        return new Select().from(Product.class)
                .where("company_id = ? AND TRIM(product_reference) = ?", company_id, product_reference.trim())
                .executeSingle();
    }

    /**
     * Each product's failures are caught inside write(Product), so one bad product does not stop
     * the rest of the loop.
     */
    public static void write(ArrayList<Product> products) {
        try {
            if (products != null && !products.isEmpty()) {
                for (Product product : products) {
                    Product.write(product);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the product row first, then its unit list. Exceptions are printed and swallowed, so a
     * failure while writing units leaves the product row already saved and gives the caller no
     * signal.
     */
    public static void write(Product product) {
        if (product == null) return;

        try {
            product.save();
            //Repeat for unit details list
            if (product.unit_details != null && !product.unit_details.isEmpty()) {
                UnitDetail.write(product.unit_details);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(Product.class).execute();
    }

    /**
     * Deletes by the ActiveAndroid row Id, so the product must come from a save or a query;
     * product_code plays no part.
     */
    public static void delete(Product product) {
        new Delete().from(Product.class).where("Id = ?", product.getId()).execute();
    }


    /**
     * CUSTOM METHODS
     **/

    //Create unit detail with base unit info
    public UnitDetail getBaseUnit() {
        // Builds an unsaved, unselected UnitDetail from the product's own unit id, name and four
        // prices. Its factor is 1, so the offer math leaves thresholds and prices unchanged when
        // it is the selected unit.
        UnitDetail base_unit = new UnitDetail();
        base_unit.company_id = this.company_id;
        base_unit.product_reference = this.product_reference;
        base_unit.unit_id = this.unit_id;
        base_unit.unit_first_price = this.product_first_price;
        base_unit.unit_second_price = this.product_second_price;
        base_unit.unit_third_price = this.product_third_price;
        base_unit.unit_fourth_price = this.product_fourth_price;
        base_unit.unit_name = this.unit_name;
        base_unit.unit_factor = 1;
        base_unit.unit_add_subtract = "x";
        base_unit.is_selected = false;

        return base_unit;
    }

    public UnitDetail getSelectedUnit() {
        return selectedUnit;
    }

    public void setSelectedUnit(UnitDetail selectedUnit) {
        this.selectedUnit = selectedUnit;
    }

    /**
     * Maps the price setting to a price column. Values 1, 2 and 3 pick the first, second and third
     * prices; any other value, including 0, falls back to the fourth price.
     */
    public double getPriceToUseInOrders(int price_to_use_in_orders) {
        double price = this.product_fourth_price;
        if (price_to_use_in_orders == 1) {
            price = this.product_first_price;
        } else if (price_to_use_in_orders == 2) {
            price = this.product_second_price;
        } else if (price_to_use_in_orders == 3) {
            price = this.product_third_price;
        }
        return price;
    }

    public boolean hasOfferByQuantity() {

        // Returns true as soon as any of the five tiers has both a positive quantity and a
        // positive price.
        if (this.offer_by_quantity_one > 0 && this.offer_by_quantity_price_one > 0) {
            return true;
        }

        if (this.offer_by_quantity_two > 0 && this.offer_by_quantity_price_two > 0) {
            return true;
        }

        if (this.offer_by_quantity_three > 0 && this.offer_by_quantity_price_three > 0) {
            return true;
        }

        if (this.offer_by_quantity_four > 0 && this.offer_by_quantity_price_four > 0) {
            return true;
        }

        if (this.offer_by_quantity_five > 0 && this.offer_by_quantity_price_five > 0) {
            return true;
        }

        return false;
    }

    /**
     * Returns the offer price for a quantity given in the selected unit, or 0 when no tier
     * applies. Tiers are tried from five down to one, and the first whose threshold is reached
     * wins. With a selected unit, the threshold is divided and the price multiplied by its factor.
     * For example, a tier of 24 at 1.5 with factor 12 becomes 2 at 18, so a quantity of 3 returns
     * 18.
     */
    public double getOfferByQuantityPrice(double quantity) {

        if (!hasOfferByQuantity()) return 0;

        //Get selected unit
        UnitDetail selected_unit = this.getSelectedUnit();

        //validate quantity is greater or equal
        if (this.offer_by_quantity_five > 0 && this.offer_by_quantity_price_five > 0) {
            double offer_quantity = this.offer_by_quantity_five;
            double offer_price = this.offer_by_quantity_price_five;

            //If selected unit, recalculate values
            if (selected_unit != null) {
                offer_quantity = offer_quantity / selected_unit.unit_factor;
                offer_price = offer_price * selected_unit.unit_factor;
            }

            //Validate quantity equals or greater and return
            if (quantity >= offer_quantity) return offer_price;
        }

        //validate quantity is greater or equal
        if (this.offer_by_quantity_four > 0 && this.offer_by_quantity_price_four > 0) {
            double offer_quantity = this.offer_by_quantity_four;
            double offer_price = this.offer_by_quantity_price_four;

            //If selected unit, recalculate values
            if (selected_unit != null) {
                offer_quantity = offer_quantity / selected_unit.unit_factor;
                offer_price = offer_price * selected_unit.unit_factor;
            }

            //Validate quantity equals or greater and return
            if (quantity >= offer_quantity) return offer_price;
        }

        //validate quantity is greater or equal
        if (this.offer_by_quantity_three > 0 && this.offer_by_quantity_price_three > 0) {
            double offer_quantity = this.offer_by_quantity_three;
            double offer_price = this.offer_by_quantity_price_three;

            //If selected unit, recalculate values
            if (selected_unit != null) {
                offer_quantity = offer_quantity / selected_unit.unit_factor;
                offer_price = offer_price * selected_unit.unit_factor;
            }

            //Validate quantity equals or greater and return
            if (quantity >= offer_quantity) return offer_price;
        }

        //validate quantity is greater or equal
        if (this.offer_by_quantity_two > 0 && this.offer_by_quantity_price_two > 0) {
            double offer_quantity = this.offer_by_quantity_two;
            double offer_price = this.offer_by_quantity_price_two;

            //If selected unit, recalculate values
            if (selected_unit != null) {
                offer_quantity = offer_quantity / selected_unit.unit_factor;
                offer_price = offer_price * selected_unit.unit_factor;
            }

            //Validate quantity equals or greater and return
            if (quantity >= offer_quantity) return offer_price;
        }

        //validate quantity is greater or equal
        if (this.offer_by_quantity_one > 0 && this.offer_by_quantity_price_one > 0) {
            double offer_quantity = this.offer_by_quantity_one;
            double offer_price = this.offer_by_quantity_price_one;

            //If selected unit, recalculate values
            if (selected_unit != null) {
                offer_quantity = offer_quantity / selected_unit.unit_factor;
                offer_price = offer_price * selected_unit.unit_factor;
            }

            //Validate quantity equals or greater and return
            if (quantity >= offer_quantity) return offer_price;
        }

        // A result of 0 tells getItemPrice to fall back to the regular price.
        return 0;
    }

    /**
     * Lists the active tiers from one to five for display. Without a selected unit, every active
     * tier is listed. With one, a tier is kept only when its quantity divided by the unit factor
     * passes DoubleUtils.isWhole; for example, 24 with factor 12 gives 2, while 18 gives 1.5. The
     * raw tier quantity and price are passed on with the unit.
     */
    public ArrayList<DealByQuantity> getDealsByQuantity() {
        UnitDetail selected_unit = this.getSelectedUnit();

        ArrayList<DealByQuantity> deals = new ArrayList<>();

        if (this.offer_by_quantity_one > 0 && this.offer_by_quantity_price_one > 0) {
            double offer_quantity = this.offer_by_quantity_one;
            double offer_price = this.offer_by_quantity_price_one;

            if (selected_unit != null) {
                if (DoubleUtils.isWhole(offer_quantity / selected_unit.unit_factor))
                    deals.add(new DealByQuantity(this.offer_by_quantity_one, offer_price, selected_unit));
            } else {
                deals.add(new DealByQuantity(this.offer_by_quantity_one, offer_price));
            }
        }
        if (this.offer_by_quantity_two > 0 && this.offer_by_quantity_price_two > 0) {
            double offer_quantity = this.offer_by_quantity_two;
            double offer_price = this.offer_by_quantity_price_two;

            if (selected_unit != null) {
                if (DoubleUtils.isWhole(offer_quantity / selected_unit.unit_factor))
                    deals.add(new DealByQuantity(this.offer_by_quantity_two, offer_price, selected_unit));
            } else {
                deals.add(new DealByQuantity(this.offer_by_quantity_two, offer_price));
            }
        }
        if (this.offer_by_quantity_three > 0 && this.offer_by_quantity_price_three > 0) {
            double offer_quantity = this.offer_by_quantity_three;
            double offer_price = this.offer_by_quantity_price_three;

            if (selected_unit != null) {
                if (DoubleUtils.isWhole(offer_quantity / selected_unit.unit_factor))
                    deals.add(new DealByQuantity(this.offer_by_quantity_three, offer_price, selected_unit));
            } else {
                deals.add(new DealByQuantity(this.offer_by_quantity_three, offer_price));
            }
        }
        if (this.offer_by_quantity_four > 0 && this.offer_by_quantity_price_four > 0) {
            double offer_quantity = this.offer_by_quantity_four;
            double offer_price = this.offer_by_quantity_price_four;

            if (selected_unit != null) {
                if (DoubleUtils.isWhole(offer_quantity / selected_unit.unit_factor))
                    deals.add(new DealByQuantity(this.offer_by_quantity_four, offer_price, selected_unit));
            } else {
                deals.add(new DealByQuantity(this.offer_by_quantity_four, offer_price));
            }
        }
        if (this.offer_by_quantity_five > 0 && this.offer_by_quantity_price_five > 0) {
            double offer_quantity = this.offer_by_quantity_five;
            double offer_price = this.offer_by_quantity_price_five;

            if (selected_unit != null) {
                if (DoubleUtils.isWhole(offer_quantity / selected_unit.unit_factor))
                    deals.add(new DealByQuantity(this.offer_by_quantity_five, offer_price, selected_unit));
            } else {
                deals.add(new DealByQuantity(this.offer_by_quantity_five, offer_price));
            }
        }
        return deals;
    }

    /**
     * Prices one item at the given quantity. A positive quantity-offer price wins. Otherwise the
     * price comes from the selected unit's order price, or from the product's own price column
     * when no unit is selected. Both are chosen by the user setting price_to_use_in_orders, which
     * is read on each call.
     */
    public double getItemPrice(double quantity) {

        //Check if there is an amount by quantity price
        double price = this.getOfferByQuantityPrice(quantity);
        if (price > 0) return price;

        //Check selected unit
        price = this.getSelectedUnit() != null
                ? this.getSelectedUnit().getOrderPrice(UserRepository.getSetting().price_to_use_in_orders)
                : this.getPriceToUseInOrders(UserRepository.getSetting().price_to_use_in_orders);

        return price;
    }


    /**
     * Trims and title-cases the field for display; the field must be non-null because trim is
     * called on it. The name getters below follow the same rule.
     */
    public String getProductName() {
        return StringUtils.convertToTitleCase(this.product_name.trim());
    }

    public String getProductUse() {
        return StringUtils.convertToTitleCase(this.product_use.trim());
    }

    public String getBrandName() {
        return StringUtils.convertToTitleCase(this.brand_name.trim());
    }

    public String getUnitName() {
        return StringUtils.convertToTitleCase(this.unit_name.trim());
    }

    public String getCategoryName() {
        return StringUtils.convertToTitleCase(this.category_name.trim());
    }

    public RatingSummary getRatingSummary() {
        if (this.rating_summary != null && !this.rating_summary.isEmpty()) {
            Gson gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create();
            return gson.fromJson(this.rating_summary, RatingSummary.class);
        }

        return null;
    }

}
