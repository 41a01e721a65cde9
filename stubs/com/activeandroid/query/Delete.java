/*
 * Stand-in for ActiveAndroid's Delete (the ORM is not served by any registry): starts
 * "DELETE FROM table ...".
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Delete {
    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, true);
    }
}
