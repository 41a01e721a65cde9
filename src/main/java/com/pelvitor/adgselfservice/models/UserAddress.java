/*
 * Stores a user's addresses in the "user_addresses" table and builds display text from them.
 * Lookups cover all rows, pages, the user_address_id column and the rows flagged as billing or
 * default shipping address. The flag lookups fall back to the first row when no row carries the
 * flag. getFullAddress and getCompleteUserAddress join the address parts with commas, using either
 * the geolocated location_address or the sector-to-zip fields. getDefaultText labels which default
 * roles an address holds.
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

@Table(name = "user_addresses")
public class UserAddress extends Model implements Serializable {
    @Expose
    @Column(name = "user_address_id")
    public int user_address_id;

    @Expose
    @Column(name = "user_id")
    public int user_id;

    @Expose
    @Column(name = "name")
    public String name;

    @Expose
    @Column(name = "address")
    public String address;

    @Expose
    @Column(name = "phone")
    public String phone;

    @Expose
    @Column(name = "location_address")
    public String location_address;

    @Expose
    @Column(name = "latitude")
    public String latitude;

    @Expose
    @Column(name = "longitude")
    public String longitude;

    @Expose
    @Column(name = "default_shipping_address")
    public int default_shipping_address;

    @Expose
    @Column(name = "billing_address")
    public int billing_address;

    @Expose
    @Column(name = "geolocated")
    public int geolocated;

    @Expose
    @Column(name = "sector_id")
    public int sector_id;

    @Expose
    @Column(name = "sector_name")
    public String sector_name;

    @Expose
    @Column(name = "city_id")
    public int city_id;

    @Expose
    @Column(name = "city_name")
    public String city_name;

    @Expose
    @Column(name = "state_id")
    public int state_id;

    @Expose
    @Column(name = "state_name")
    public String state_name;

    @Expose
    @Column(name = "country_id")
    public int country_id;

    @Expose
    @Column(name = "country_name")
    public String country_name;

    @Expose
    @Column(name = "zip_code")
    public String zip_code;

    @Expose
    @Column(name = "delivery_instructions")
    public String delivery_instructions;

    public UserAddress() {
        super();
    }

    public static ArrayList<UserAddress> readAll() {
        return (ArrayList) new Select().from(UserAddress.class).execute();
    }

    /**
     * count checks whether any row exists without loading the rows.
     */
    public static boolean hasAddresses() {
        return new Select().from(UserAddress.class).count() > 0;
    }

    public static UserAddress read() {
        return new Select().from(UserAddress.class).executeSingle();
    }

    /**
     * Pages through rows: offset 0 with limit 5 returns the first five in the query's default
     * order.
     */
    public static ArrayList<UserAddress> read(final int offset, final int limit) {
        return (ArrayList) new Select().from(UserAddress.class).offset(offset).limit(limit).execute();
    }

    /**
     * Matches the user_address_id column, not the local Id key, and returns null when no row has
     * it.
     */
    public static UserAddress read(final int userAddressId) {
        return new Select()
                .from(UserAddress.class)
                .where("user_address_id = ?", userAddressId)
                .executeSingle();
    }

    /**
     * Prefers a row with billing_address 1 and takes the first if several are flagged. With no
     * flagged row it falls back to read(), the first row of any kind, so it returns null only when
     * the table is empty.
     */
    public static UserAddress getBillingAddress() {
        UserAddress objUserAddress = new Select().from(UserAddress.class)
                .where("billing_address = 1")
                .executeSingle();
        return (objUserAddress == null) ? read() : objUserAddress;
    }

    /**
     * Uses the same fallback as getBillingAddress, keyed on default_shipping_address.
     */
    public static UserAddress getShippingAddress() {
        UserAddress objUserAddress = new Select().from(UserAddress.class)
                .where("default_shipping_address = 1")
                .executeSingle();
        return (objUserAddress == null) ? read() : objUserAddress;
    }

    /**
     * A null or empty list is skipped. Each address is saved separately, and a failure is caught
     * inside the single-item write, so the loop continues.
     */
    public static void write(final ArrayList<UserAddress> userAddresses) {
        try {
            if (userAddresses != null && !userAddresses.isEmpty()) {
                for (UserAddress userAddress : userAddresses) {
                    write(userAddress);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save inserts or updates by Id; null is ignored and errors are printed only.
     */
    public static void write(final UserAddress userAddress) {
        try {
            if (userAddress != null) {
                userAddress.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(UserAddress.class).execute();
    }

    /**
     * Deletes by the local Id key; the address must be non-null and already stored.
     */
    public static void delete(final UserAddress userAddress) {
        new Delete().from(UserAddress.class).where("Id = ?", userAddress.getId()).execute();
    }

    /**
     * Starts with address. A geolocated value of 1 appends only location_address; otherwise each
     * of sector, city, state, country and zip that is non-empty is appended after ", ". For
     * example, address "calle 5", city "santiago", zip "10101" and the other parts empty give
     * "calle 5, santiago, 10101" before title-casing. Each part checked here must be non-null,
     * since isEmpty is called on it.
     */
    public String getFullAddress() {
        StringBuilder builder = new StringBuilder();
        builder.append(address);

        if (geolocated == 1) {
            builder.append(", ").append(location_address);
        } else {
            if (!sector_name.isEmpty()) {
                builder.append(", ").append(sector_name);
            }

            if (!city_name.isEmpty()) {
                builder.append(", ").append(city_name);
            }

            if (!state_name.isEmpty()) {
                builder.append(", ").append(state_name);
            }

            if (!country_name.isEmpty()) {
                builder.append(", ").append(country_name);
            }

            if (!zip_code.isEmpty()) {
                builder.append(", ").append(zip_code);
            }
        }

        // The joined string is title-cased in one call rather than part by part.
        return StringUtils.convertToTitleCase(builder.toString());
    }

    /**
     * Uses the same parts as getFullAddress, plus the name as a prefix ended by ". " and the phone
     * as a suffix after ". ", each only when non-empty. For example, name "casa", address "calle
     * 5", city "santiago" and phone "555" give "casa. calle 5, santiago. 555" before title-casing.
     */
    public String getCompleteUserAddress() {
        StringBuilder builder = new StringBuilder();

        if (!name.isEmpty()) {
            builder.append(name).append(". ");
        }

        builder.append(address);

        if (geolocated == 1) {
            builder.append(", ").append(location_address);
        } else {
            if (!sector_name.isEmpty()) {
                builder.append(", ").append(sector_name);
            }

            if (!city_name.isEmpty()) {
                builder.append(", ").append(city_name);
            }

            if (!state_name.isEmpty()) {
                builder.append(", ").append(state_name);
            }

            if (!country_name.isEmpty()) {
                builder.append(", ").append(country_name);
            }

            if (!zip_code.isEmpty()) {
                builder.append(", ").append(zip_code);
            }
        }

        // phone must be non-null as well, since isEmpty is called on it.
        if (!phone.isEmpty()) {
            builder.append(". ").append(phone);
        }

        return StringUtils.convertToTitleCase(builder.toString());
    }

    /**
     * Returns the Spanish labels for the billing and shipping roles. Both flags at 1 give
     * "facturación, envío", one flag gives its own label, and neither gives an empty string. Only
     * the value 1 counts as set.
     */
    public String getDefaultText() {
        if (this.billing_address == 1 && this.default_shipping_address == 1) {
            return "facturación, envío";
        } else if (this.billing_address == 1) {
            return "facturación";
        } else if (this.default_shipping_address == 1) {
            return "envío";
        } else {
            return "";
        }
    }
}
