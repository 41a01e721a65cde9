/*
 * Stores app user accounts in the "users" table, including login fields and tokens, and exposes
 * ActiveAndroid read, write and delete helpers. The nested customer field has no @Column, so it is
 * not saved with the user and is null on users loaded from the table.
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

@Table(name = "users")
public class User extends Model implements Serializable {
    @Expose
    @Column(name = "user_id")
    public int user_id;

    @Expose
    @Column(name = "customer_code")
    public String customer_code;

    @Expose
    @Column(name = "name")
    public String name;

    @Expose
    @Column(name = "username")
    public String username;

    @Expose
    @Column(name = "email")
    public String email;

    @Expose
    @Column(name = "password")
    public String password;

    @Expose
    @Column(name = "password_confirmation")
    public String password_confirmation;

    @Expose
    @Column(name = "token")
    public String token;

    @Expose
    @Column(name = "api_token")
    public String api_token;

    @Expose
    public Customer customer;

    public User() {
        super();
    }

    public static ArrayList<User> readAll() {
        return (ArrayList) new Select().from(User.class).execute();
    }

    /**
     * Returns the first stored row, or null when no user is stored.
     */
    public static User read() {
        return new Select().from(User.class).executeSingle();
    }

    /**
     * Looks up by ActiveAndroid's local Id key, not by the user_id column, so pass a getId value
     * rather than the stored user_id.
     */
    public static User read(final int id) {
        return new Select().from(User.class).where("Id = ?", id).executeSingle();
    }

    /**
     * A null or empty list is skipped. Each user is saved through the single-item write, which
     * catches its own failure so the rest still get saved.
     */
    public static void write(final ArrayList<User> users) {
        try {
            if (users != null && !users.isEmpty()) {
                for (User user : users) {
                    write(user);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * save inserts or updates by Id; null is ignored and errors are printed only.
     */
    public static void write(User user) {
        try {
            if (user != null) {
                user.save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteAll() {
        new Delete().from(User.class).execute();
    }

    /**
     * Deletes by the local Id key; the user must be non-null and already stored.
     */
    public static void delete(final User user) {
        new Delete().from(User.class).where("Id = ?", user.getId()).execute();
    }
}
