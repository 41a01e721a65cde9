/*
 * Stores cities as ActiveAndroid rows linked to a province by province_id, and also serves as a
 * Gson model. None of the readers fill the sectors list; write is the only method that uses it,
 * saving the sectors after the city row. Write errors are printed and swallowed.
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

@Table(name = "cities")
public class City extends Model implements Serializable {

    @Expose
    @Column(name = "city_id") public int city_id;

    @Expose
    @Column(name = "city_name") public String city_name;

    @Expose
    @Column(name = "province_id") public int province_id;

    @Expose public ArrayList<Sector> sectors;

    public static ArrayList<City> readAll() {
        return (ArrayList) new Select().from(City.class).execute();
    }

    /**
     * Filters on the province_id column, returning an empty list when no city matches.
     */
    public static ArrayList<City> readAll(int province_id) {
        return (ArrayList) new Select().from(City.class).where("province_id = ?", province_id).execute();
    }

    public static City read() {
        return new Select().from(City.class).executeSingle();
    }

    /**
     * offset skips that many rows and limit caps the count; without an order clause the page
     * contents follow the query's natural order.
     */
    public static ArrayList<City> read(int offset, int limit) {
        return (ArrayList) new Select().from(City.class).offset(offset).limit(limit).execute();
    }

    /**
     * Looks up by the city_id column, not the local row Id, and returns null when nothing matches.
     */
    public static City read(int city_id) {
        return new Select().from(City.class).where("city_id = ?", city_id).executeSingle();
    }

    public static void write(ArrayList<City> cities) {
        try {
            if (cities != null && !cities.isEmpty()) {
                for (City c : cities) {
                    write(c);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The city row is saved before its sectors, so if save throws, the sectors are not written.
     */
    public static void write(City city) {
        if (city == null) {
            return;
        }

        try {
            city.save();

            if (city.sectors != null && !city.sectors.isEmpty()) {
                Sector.write(city.sectors);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(City.class).execute();
    }

    public static void delete(City city) {
        // Deletes by local row Id; the sectors of this city are not deleted.
        new Delete().from(City.class).where("Id = ?", city.getId()).execute();
    }
}
