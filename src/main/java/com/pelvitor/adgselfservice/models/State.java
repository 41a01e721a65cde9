/*
 * Stores states, or provinces, of a country in the "states" table and looks them up by country, by
 * province_id or in pages. Writing a state also writes its nested cities list through City.write.
 * That list has no @Column, so it is not stored in this table and is null on states loaded from
 * the database.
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

@Table(name = "states")
public class State extends Model implements Serializable {
    @Expose
    @Column(name = "country_id")
    public int country_id;

    @Expose
    @Column(name = "province_id")
    public int province_id;

    @Expose
    @Column(name = "province_name")
    public String province_name;

    @Expose
    public ArrayList<City> cities;

    public State() {
        super();
    }

    public static ArrayList<State> readAll() {
        return (ArrayList) new Select().from(State.class).execute();
    }

    /**
     * Filters on the stored country_id column, so only states of that country come back; an
     * unknown id gives an empty list.
     */
    public static ArrayList<State> readAll(final int countryId) {
        return (ArrayList) new Select()
                .from(State.class)
                .where("country_id = ?", countryId)
                .execute();
    }

    public static State read() {
        return new Select().from(State.class).executeSingle();
    }

    /**
     * Pages through rows in the query's default order: offset 20 with limit 10 returns the 21st to
     * 30th rows.
     */
    public static ArrayList<State> read(final int offset, final int limit) {
        return (ArrayList) new Select().from(State.class).offset(offset).limit(limit).execute();
    }

    /**
     * Matches the province_id column, not the local Id key, and returns null when no row has that
     * id.
     */
    public static State read(final int provinceId) {
        return new Select()
                .from(State.class)
                .where("province_id = ?", provinceId)
                .executeSingle();
    }

    public static void write(final ArrayList<State> states) {
        try {
            if (states != null && !states.isEmpty()) {
                for (State state : states) {
                    write(state);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state row is saved before its cities, so a state save that throws jumps to the catch and
     * skips the cities as well.
     */
    public static void write(State state) {
        try {
            if (state == null) return;
            state.save();
            if (state.cities != null && !state.cities.isEmpty()) {
                City.write(state.cities);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(State.class).execute();
    }

    public static void delete(final State state) {
        new Delete().from(State.class).where("Id = ?", state.getId()).execute();
    }
}
