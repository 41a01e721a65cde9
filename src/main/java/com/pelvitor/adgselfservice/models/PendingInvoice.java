/*
 * Caches pending invoices in the ActiveAndroid table pending_invoices, together with their
 * amounts, dates, and customer, seller and company codes. The static methods read all rows or a
 * page, save lists or single rows, and delete either the whole table or one row by Id. Each save
 * catches and prints its own exception. getInvoiceCode builds a "#"-prefixed label from the
 * invoice and payment codes.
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

@Table(name = "pending_invoices")
public class PendingInvoice extends Model implements Serializable {

    @Expose @Column(name = "invoice_code") public String invoice_code;
    @Expose @Column(name = "payment_code") public String payment_code;
    @Expose @Column(name = "invoice_date") public String invoice_date;
    @Expose @Column(name = "invoice_expiration_date") public String invoice_expiration_date;
    /**
     * The amount fields are stored as received; no method here derives pending_amount or
     * invoice_balance from the others.
     */
    @Expose @Column(name = "invoice_amount") public double invoice_amount;
    @Expose @Column(name = "credit_note_amount") public double credit_note_amount;
    @Expose @Column(name = "pending_amount") public double pending_amount;
    @Expose @Column(name = "invoice_balance") public double invoice_balance;
    @Expose @Column(name = "futuristic_check") public int futuristic_check;
    @Expose @Column(name = "seller_code") public String seller_code;
    @Expose @Column(name = "customer_code") public String customer_code;
    @Expose @Column(name = "cost_center_code") public String cost_center_code;
    @Expose @Column(name = "company_id") public String company_id;

    public static ArrayList<PendingInvoice> readAll(){
        return (ArrayList) new Select().from(PendingInvoice.class).execute();
    }

    public static ArrayList<PendingInvoice> read(int offset, int length) {
        return (ArrayList) new Select()
                .from(PendingInvoice.class)
                .offset(offset)
                .limit(length)
                .execute();
    }

    /**
     * A null or empty list is skipped; items are saved one at a time, and a failure in one is
     * caught inside write(PendingInvoice), so the rest still save.
     */
    public static void write(ArrayList<PendingInvoice> pendingInvoiceList) {
        try {
            if (pendingInvoiceList != null) {
                if (!pendingInvoiceList.isEmpty()) {
                    for (PendingInvoice pendingInvoice : pendingInvoiceList) {
                        PendingInvoice.write(pendingInvoice);
                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void write(PendingInvoice pendingInvoice) {

        if (pendingInvoice != null) {
            try {
                pendingInvoice.save();
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void deleteAll(){
        new Delete().from(PendingInvoice.class).execute();
    }

    public static void delete(PendingInvoice pendingInvoice) {
        new Delete().from(PendingInvoice.class).where("Id = ?", pendingInvoice.getId()).execute();
    }

    public String getInvoiceCode(){
        // The payment part is dropped only when payment_code is blank: invoice_code "1001" with
        // payment_code "  " gives "#1001", and with "P2" gives "#1001-P2". payment_code is
        // appended untrimmed and must not be null.
        return payment_code.trim().isEmpty() ? "#"+invoice_code : "#"+invoice_code+"-"+payment_code;
    }
}
