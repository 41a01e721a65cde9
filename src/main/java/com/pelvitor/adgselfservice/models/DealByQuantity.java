/*
 * Holds one quantity-and-price tier of a deal for display, optionally shown in a larger unit.
 * Values are stored per base item and scaled by unit_factor when a unit is set.
 */
package com.pelvitor.adgselfservice.models;

import com.pelvitor.adgselfservice.utils.StringUtils;

public class DealByQuantity {
    private double quantity;
    private double price;
    private UnitDetail unit;
    public boolean is_selected;

    public DealByQuantity() {
        // Empty deal by quantity.
    }

    public DealByQuantity(double quantity, double price, UnitDetail unit) {
        this.quantity = quantity;
        this.price = price;
        this.unit = unit;
    }

    public DealByQuantity(double quantity, double price) {
        this.quantity = quantity;
        this.price = price;
    }

    public String getTitle() {
        String quantityString = StringUtils.DecimalWithoutZeros(getQuantity());
        return quantityString + (unit == null ? "" : " " + unit.unit_name.toLowerCase());
    }

    public String getPriceMessage() {
        String priceString = "$" + StringUtils.DecimalWithoutZeros(getPrice());
        return priceString + " c/u";
    }

    public double getQuantity() {
        // Example: quantity 24 with a unit factor of 12 gives 2. A factor of 0 gives Infinity, or
        // NaN when quantity is also 0.
        if (unit != null) return quantity / unit.unit_factor;
        return quantity;
    }

    public double getPrice() {
        // Example: price 1.50 per base item with factor 12 gives 18, the price for one unit of the
        // scaled quantity.
        if (unit != null) return price * unit.unit_factor;
        return price;
    }
}
