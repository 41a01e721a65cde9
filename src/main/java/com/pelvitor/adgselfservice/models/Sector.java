/*
 * Maps rows of the sectors table, each carrying a city_id, through ActiveAndroid. Static helpers
 * read all rows, rows by city, a page of rows or one row by sector_id, and also save or delete
 * rows. The writers print and swallow exceptions instead of throwing.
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

@Table(name = Sector.TABLE_NAME)
public class Sector extends Model implements Serializable {
    public final static String TABLE_NAME = "sectors";

    @Column(name = "city_id")
    @Expose
    public int city_id;
    @Column(name = "sector_id")
    @Expose
    public int sector_id;
    @Column(name = "sector_name")
    @Expose
    public String sector_name;

    public static ArrayList<Sector> readAll() {
        return (ArrayList) new Select().from(Sector.class).execute();
    }

    /**
     * Returns every sector whose city_id matches, and an empty result when none do.
     */
    public static ArrayList<Sector> readAll(int city_id) {
        return (ArrayList) new Select()
                .from(Sector.class)
                .where("city_id = ?", city_id)
                .execute();
    }

    /**
     * Returns whatever row the query yields first, with no filter or ordering, or null when the
     * table is empty.
     */
    public static Sector read() {
        return new Select()
                .from(Sector.class)
                .executeSingle();
    }

    public static ArrayList<Sector> read(int offset, int limit) {
        return (ArrayList) new Select().from(Sector.class).offset(offset).limit(limit).execute();
    }

    /**
     * Looks up by the sector_id column, not the ActiveAndroid Id, and returns only the first
     * match.
     */
    public static Sector read(int sector_id) {
        return new Select()
                .from(Sector.class)
                .where("sector_id = ?", sector_id)
                .executeSingle();
    }

    public static void write(ArrayList<Sector> sectors) {

        try {
            if (sectors != null && !sectors.isEmpty()) {
                for (Sector sector : sectors) {
                    Sector.write(sector);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(Sector sector) {

        // A null sector is ignored rather than saved.
        if(sector == null) return;

        try {
            sector.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void deleteAll() {
        new Delete().from(Sector.class).execute();
    }

    public static void delete(Sector sector) {
        // Deletes by the ActiveAndroid Id, so sector_id plays no part and the object must have
        // been saved or loaded.
        new Delete().from(Sector.class).where("Id = ?", sector.getId()).execute();
    }

}
