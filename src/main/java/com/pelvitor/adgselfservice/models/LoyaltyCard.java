/*
 * Maps loyalty_cards, where each row holds a card's code, owner, type, status and points, with
 * static helpers to read, save and delete rows. Customer attaches a card through read(String) and
 * saves it through write(LoyaltyCard). Only read(String) filters on status; the other reads return
 * cards of any status.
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

@Table(name = "loyalty_cards")
public class LoyaltyCard extends Model implements Serializable {
    @Expose
    @Column(name = "loyalty_card_id")
    public int loyalty_card_id;

    @Expose
    @Column(name = "loyalty_card_code")
    public String loyalty_card_code;

    @Expose
    @Column(name = "customer_code")
    public String customer_code;

    @Expose
    @Column(name = "customer_name")
    public String customer_name;

    @Expose
    @Column(name = "type_code")
    public String type_code;

    @Expose
    @Column(name = "type_name")
    public String type_name;

    /**
     * read(String) accepts only the value "A" here. Any other status makes the card count as
     * absent.
     */
    @Expose
    @Column(name = "loyalty_card_status")
    public String loyalty_card_status;

    @Expose
    @Column(name = "company_id")
    public String company_id;

    @Expose
    @Column(name = "assignment_date")
    public String assignment_date;

    @Expose
    @Column(name = "points_generated")
    public int points_generated;

    @Expose
    @Column(name = "points_balance")
    public int points_balance;

    @Expose
    @Column(name = "points_balance_date")
    public String points_balance_date;

    @Expose
    @Column(name = "available_bonus")
    public double available_bonus;


    public LoyaltyCard() {
        super();
    }

    /**
     * This is how you get all of the items in the database
     */
    public static ArrayList<LoyaltyCard> readAll() {
        return (ArrayList<LoyaltyCard>) new Select().from(LoyaltyCard.class).execute();
    }

    public static LoyaltyCard read() {
        // Returns the first stored card of any status, or null when the table is empty. Without
        // ORDER BY, which card comes back is not fixed.
        return new Select().from(LoyaltyCard.class).executeSingle();
    }

    public static LoyaltyCard read(String loyaltyCardCode) {
        // Code and status are bound as parameters. If several active cards share a code, only the
        // first one found is returned.
        return new Select()
                .from(LoyaltyCard.class)
                .where("loyalty_card_code = ? AND loyalty_card_status = ?", loyaltyCardCode, "A")
                .executeSingle();
    }

    /**
     * This is how you insert a LoyaltyCards into the database. Note that this is not a SQL call but an ActiveAndroid call.
     */
    public static void write(ArrayList<LoyaltyCard> loyaltyCards) {
        // write(LoyaltyCard) catches its own exceptions, so one failing card does not stop the
        // loop. Null or empty input does nothing.
        try {
            if (loyaltyCards != null && !loyaltyCards.isEmpty()) {
                for (LoyaltyCard loyaltyCard : loyaltyCards) {
                    write(loyaltyCard);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(LoyaltyCard loyaltyCard) {
        if (loyaltyCard == null) return;
        try {
            // A card without a row Id is inserted. Writing the same card again through
            // Customer.write adds another row with the same code.
            loyaltyCard.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is how you delete all of the items in the database
     */
    public static void deleteAll() {
        // Removes every card. Customers keep their loyalty_card_code values, so later customer
        // reads attach null.
        new Delete().from(LoyaltyCard.class).execute();
    }

    public static void delete(LoyaltyCard loyaltyCard) {
        // Matches by row Id, so the card must come from a read or a save. A null card throws
        // NullPointerException.
        new Delete().from(LoyaltyCard.class).where("Id = ?", loyaltyCard.getId()).execute();
    }

}
