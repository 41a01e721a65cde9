/*
 * Stand-in for ActiveAndroid's Update (the ORM is not served by any registry):
 * "UPDATE table SET ... WHERE ...", with the values bound as parameters.
 */
package com.activeandroid.query;

import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds an UPDATE with one bound argument list, in which the SET values come before the WHERE
 * values to match the order of their placeholders.
 */
public final class Update {
    private final Class<? extends Model> table;

    public Update(Class<? extends Model> table) {
        this.table = table;
    }

    public Set set(String set, Object... args) {
        return new Set(set, args);
    }

    public final class Set {
        private final String set;
        private final List<Object> args = new ArrayList<>();
        private String where;

        private Set(String set, Object[] args) {
            this.set = set;
            this.args.addAll(Arrays.asList(args));
        }

        public Set where(String where, Object... args) {
            this.where = where;
            this.args.addAll(Arrays.asList(args));
            return this;
        }

        public void execute() {
            From.execSQL(table, "UPDATE " + From.table(table) + " SET " + set
                    + (where != null ? " WHERE " + where : ""), args.toArray());
        }
    }
}
