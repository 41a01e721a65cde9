/*
 * Stand-in for ActiveAndroid's Application (the ORM is not served by any registry): the manifest
 * names it, and it opens the app's SQLite database, named by the AA_DB_NAME meta-data.
 */
package com.activeandroid.app;

import com.activeandroid.Database;

public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Database.open(this);
    }
}
