/*
 * Stores countries as ActiveAndroid rows and Gson models. write saves each country and then its
 * states, printing and swallowing errors, while the readers never load states.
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

@Table(name = "countries")
public class Country extends Model implements Serializable {

    @Expose @Column(name = "country_id") public int country_id;

    @Expose @Column(name = "country_name") public String country_name;

    @Expose public ArrayList<State> states;

    public static ArrayList<Country> readAll() {
        return (ArrayList) new Select().from(Country.class).execute();
    }

    public static Country read() {
        return new Select().from(Country.class).executeSingle();
    }

    /**
     * Returns up to limit rows after skipping offset rows, in the query's unordered natural
     * sequence.
     */
    public static ArrayList<Country> read(int offset, int limit) {
        return (ArrayList) new Select().from(Country.class).offset(offset).limit(limit).execute();
    }

    /**
     * Matches the country_id column and returns null when no row has that value.
     */
    public static Country read(int country_id) {
        return new Select().from(Country.class).where("country_id = ?", country_id).executeSingle();
    }

    public static void write(ArrayList<Country> countries) {
        try {
            if (countries != null && !countries.isEmpty()) {
                for (Country c : countries) {
                    write(c);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The country row is saved before its states, so if save throws, the states are not written.
     */
    public static void write(Country country) {

        if (country == null) {
            return;
        }

        try {
            country.save();

            if (country.states != null && !country.states.isEmpty()) {
                State.write(country.states);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(Country.class).execute();
    }

    public static void delete(Country country) {
        // Deletes by local row Id; any saved states are left in place.
        new Delete().from(Country.class).where("Id = ?", country.getId()).execute();
    }
}
