/*
 * Stores profile order totals in the profile_data table through ActiveAndroid, with static helpers
 * to read, save and delete rows. read() returns just the first row, or null when the table is
 * empty.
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

@Table(name = ProfileData.TABLE_NAME)
public class ProfileData extends Model implements Serializable {
    public final static String TABLE_NAME = "profile_data";

    @Column(name = "orders_amount")
    @Expose
    public double orders_amount;
    @Column(name = "orders_count")
    @Expose
    public int orders_count;

    public static ArrayList<ProfileData> readAll() {
        return (ArrayList) new Select().from(ProfileData.class).execute();
    }

    public static ProfileData read() {
        return new Select()
                .from(ProfileData.class)
                .executeSingle();
    }

    /**
     * Writes each item in turn. The single writer catches its own exceptions, so a failing item
     * does not stop the loop.
     */
    public static void write(ArrayList<ProfileData> profileDataList) {

        try {
            if (profileDataList != null && !profileDataList.isEmpty()) {
                for (ProfileData profileData : profileDataList) {
                    ProfileData.write(profileData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void write(ProfileData profileData) {

        if(profileData == null) return;

        try {
            // Any save exception is printed and swallowed, so callers get no signal of failure.
            profileData.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void deleteAll() {
        new Delete().from(ProfileData.class).execute();
    }

    public static void delete(ProfileData profileData) {
        // Deletes by the ActiveAndroid Id of an object that has been saved or loaded.
        new Delete().from(ProfileData.class).where("Id = ?", profileData.getId()).execute();
    }

}
