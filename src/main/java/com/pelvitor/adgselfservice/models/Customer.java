/*
 * Maps a row of the customers table to an ActiveAndroid model whose exposed fields Gson can also
 * serialize, with static helpers to read, save, delete and partly update rows. Reads attach a
 * loyalty card looked up by the customer's loyalty_card_code. Writes save the customer first and
 * then its attached card, so the card travels with the customer both ways. The loyalty_card field
 * has no column: it exists only in memory and in Gson output.
 */
package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Table(name = "customers")
public class Customer extends Model implements Serializable {
    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "customer_id")
    public int customer_id;

    @Expose
    @Column(name = "customer_code")
    public String customer_code;

    @Expose
    @Column(name = "customer_name")
    public String customer_name;

    @Expose
    @Column(name = "customer_rnc")
    public String customer_rnc;

    @Expose
    @Column(name = "customer_balance")
    public double customer_balance;

    @Expose
    @Column(name = "customer_credit_limited")
    public double customer_credit_limited;

    @Expose
    @Column(name = "customer_address")
    public String customer_address;

    @Expose
    @Column(name = "customer_phone")
    public String customer_phone;

    @Expose
    @Column(name = "customer_email")
    public String customer_email;

    @Expose
    @Column(name = "day_id")
    public int day_id;

    @Expose
    @Column(name = "seller_code")
    public String seller_code;

    @Expose
    @Column(name = "collector_code")
    public String collector_code;

    @Expose
    @Column(name = "type_price_id")
    public int type_price_id;

    @Expose
    @Column(name = "discount_id")
    public int discount_id;

    @Expose
    @Column(name = "type_account_receivable_id")
    public int type_account_receivable_id;

    @Expose
    @Column(name = "customer_percent_discount")
    public double customer_percent_discount;

    @Expose
    @Column(name = "customer_latitude")
    public String customer_latitude;

    @Expose
    @Column(name = "customer_longitude")
    public String customer_longitude;

    @Expose
    @Column(name = "country_id")
    public int country_id;

    @Expose
    @Column(name = "city_id")
    public int city_id;

    @Expose
    @Column(name = "sector_id")
    public int sector_id;

    @Expose
    @Column(name = "province_id")
    public int province_id;

    @Expose
    @Column(name = "status")
    public int status;

    @Expose
    @Column(name = "route_order")
    public int route_order;

    @Expose
    @Column(name = "route_code")
    public String route_code;

    @Expose
    @Column(name = "area_code")
    public String area_code;

    @Expose
    @Column(name = "closed_credit")
    public int closed_credit;

    @Expose
    @Column(name = "customer_owner_or_contact")
    public String customer_owner_or_contact;

    @Expose
    @Column(name = "loyalty_card_code")
    public String loyalty_card_code;

    @Expose
    @Column(name = "customer_ncf_type")
    public String customer_ncf_type;

    @Expose
    @Column(name = "customer_last_date_of_purchase")
    public String customer_last_date_of_purchase;

    @Expose
    @Column(name = "visit_day_name")
    public String visit_day_name;

    @Expose
    @Column(name = "allow_check")
    public int allow_check;

    @Expose
    @Column(name = "allow_futuristic_check")
    public int allow_futuristic_check;

    /**
     * Not a column. readAll and read fill it through LoyaltyCard.read, which matches only cards
     * whose status is "A", so it stays null for inactive or unknown codes.
     */
    @Expose
    public LoyaltyCard loyalty_card;


    public Customer() {
        super();
    }

    /**
     * This is how you get all of the items in the database
     */
    public static ArrayList<Customer> readAll() {
        // Loads every customer row with no filter or order. Each result then costs one more query
        // for its card, so n customers mean n+1 queries.
        List<Customer> customers = new Select().from(Customer.class).execute();
        if (customers != null && !customers.isEmpty()) {
            for (Customer customer : customers) {
                customer.loyalty_card = LoyaltyCard.read(customer.loyalty_card_code);
            }
        }
        return (ArrayList<Customer>) customers;
    }

    public static Customer read() {
        // executeSingle returns the first row found, or null on an empty table. With no ORDER BY,
        // which customer comes back when several are stored is not fixed.
        Customer customer = new Select().from(Customer.class).executeSingle();
        if (customer != null) {
            customer.loyalty_card = LoyaltyCard.read(customer.loyalty_card_code);
        }
        return customer;
    }

    /**
     * This is how you insert a Customers into the database. Note that this is not a SQL call but an ActiveAndroid call.
     */
    public static void write(ArrayList<Customer> customers) {
        // Each customer goes through write(Customer), which catches its own exceptions, so one
        // failing customer does not stop the rest. Null or empty input does nothing.
        try {
            if (customers != null && !customers.isEmpty()) {
                for (Customer customer : customers) {
                    write(customer);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(Customer customer) {
        if (customer == null) return;
        try {
            // save() inserts a row when the object has no row Id yet and updates that row
            // otherwise. An exception here also skips saving the card.
            customer.save();
            LoyaltyCard loyaltyCard = customer.loyalty_card;
            // The card is saved as a separate row. Only the matching loyalty_card_code value links
            // it back to the customer on the next read.
            if (loyaltyCard != null) LoyaltyCard.write(loyaltyCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is how you delete all of the items in the database
     */
    public static void deleteAll() {
        // Removes only customer rows. Loyalty cards saved alongside them stay in their own table.
        new Delete().from(Customer.class).execute();
    }

    public static void delete(Customer customer) {
        // Matches on the ActiveAndroid row Id, not customer_id, so the customer must come from a
        // read or a save. A null customer throws NullPointerException.
        new Delete().from(Customer.class).where("Id = ?", customer.getId()).execute();
    }

    public static void update(Customer customer) {
        // Writes only name and address, matched by row Id. Other fields edited in memory are not
        // stored by this call; write(Customer) saves the whole row.
        new Update(Customer.class)
                .set("customer_name = ?, customer_address = ?",
                        customer.customer_name, customer.customer_address)
                .where("Id = ?", customer.getId())
                .execute();
    }
}
