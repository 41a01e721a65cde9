package com.pelvitor.adgselfservice.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the public and local host addresses. read() takes the first row, or null when there is
 * none.
 */
@Table(name = "host")
public class Host extends Model implements Serializable {
    @Expose
    @Column(name = "public_host")
    public String public_host;

    @Expose
    @Column(name = "local_host")
    public String local_host;

    public Host() {
        super();
    }

    /**
     * This is how you insert a host into the database. Note that this is not a SQL call but an ActiveAndroid call.
     */
    public static void write(Host host) {
        // A null host throws here, because there is no null check.
        host.save();
    }

    /**
     * This is how you get all of the items in the database
     */
    public static List<Host> readAll() {
        return new Select().from(Host.class).execute();
    }

    public static Host read() {
        return new Select().from(Host.class).executeSingle();
    }

    public static void updateHost(Host host) {
        // Matches by local row Id, so the host must already be saved. Both addresses are
        // overwritten together.
        new Update(Host.class)
                .set("local_host = ?, public_host = ?",
                        host.local_host, host.public_host)
                .where("Id = ?", host.getId())
                .execute();
    }

}
