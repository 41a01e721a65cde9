/*
 * Stores company records as ActiveAndroid rows and Gson models, with no child records. read
 * returns the first stored company. getFullAddress builds a single display line from the address,
 * town and phone fields. Write errors are printed and swallowed.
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

@Table(name = "companies")
public class Company extends Model implements Serializable {

    @Expose
    @Column(name = "company_id") public String company_id;

    @Expose
    @Column(name = "company_name") public String company_name;

    @Expose
    @Column(name = "company_owner") public String company_owner;

    @Expose
    @Column(name = "company_catalog_id") public String company_catalog_id;

    @Expose
    @Column(name = "company_town") public String company_town;

    @Expose
    @Column(name = "company_address") public String company_address;

    @Expose
    @Column(name = "company_phones") public String company_phones;

    @Expose
    @Column(name = "company_rnc") public String company_rnc;

    @Expose
    @Column(name = "company_cxc") public String company_cxc;

    @Expose
    @Column(name = "warehouse_code") public String warehouse_code;

    public static ArrayList<Company> readAll() {
        return (ArrayList) new Select().from(Company.class).execute();
    }

    /**
     * Returns the first row the query yields, or null when the table is empty.
     */
    public static Company read() {
        return new Select().from(Company.class).executeSingle();
    }

    public static void write(ArrayList<Company> companies) {
        try {
            if (companies != null && !companies.isEmpty()) {
                for (Company c : companies) {
                    write(c);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A null company is ignored, and a failed save is only printed.
     */
    public static void write(Company company) {

        if (company == null) {
            return;
        }

        try {
            company.save();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(Company.class).execute();
    }

    public static void delete(Company company) {
        new Delete().from(Company.class).where("Id = ?", company.getId()).execute();
    }

    /**
     * Joins the address, town and phones with ", ", skipping the town or the phones when that
     * field is empty, then title-cases the result. Address "a st", an empty town and phones "555"
     * give "a st, 555" before title-casing. company_town and company_phones must be non-null.
     */
    public String getFullAddress() {
        StringBuilder address = new StringBuilder();
        address.append(company_address);

        if (!company_town.isEmpty())
            address.append(", ").append(company_town);

        if (!company_phones.isEmpty())
            address.append(", ").append(company_phones);

        return StringUtils.convertToTitleCase(address.toString());
    }
}
