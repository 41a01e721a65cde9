/*
 * Stand-in for ActiveAndroid's Select (the ORM is not served by any registry): starts
 * "SELECT * FROM table ...".
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, false);
    }
}
