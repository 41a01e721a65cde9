/*
 * Stand-in for ActiveAndroid's From (the ORM is not served by any registry): the FROM, WHERE,
 * LIMIT and OFFSET parts of a Select or a Delete, with the WHERE values bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.Database;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects the table, the WHERE text and its values, and the LIMIT and OFFSET of one query, then
 * builds the SQL when it runs. Reads bind each value as a string. An offset without a limit gives
 * LIMIT -1, which SQLite takes as no limit.
 */
public final class From<T extends Model> {
    private final Class<T> table;
    private final boolean delete;
    private final List<Object> args = new ArrayList<>();
    private String where;
    private Integer offset;
    private Integer limit;

    From(Class<T> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    public From<T> where(String where, Object... args) {
        this.where = where;
        this.args.addAll(Arrays.asList(args));
        return this;
    }

    public From<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    public From<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * The rows of a Select in storage order; a Delete deletes them and gives an empty list.
     */
    public ArrayList<T> execute() {
        if (delete) {
            execSQL(table, "DELETE FROM " + table(table) + whereClause(), args.toArray());
            return new ArrayList<>();
        }
        return query("SELECT * FROM " + table(table) + whereClause() + limitClause(limit));
    }

    public T executeSingle() {
        ArrayList<T> rows = query("SELECT * FROM " + table(table) + whereClause() + limitClause(1));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public int count() {
        try (Cursor cursor = Database.query(table, "SELECT COUNT(*) FROM " + table(table) + whereClause(), strings())) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    private ArrayList<T> query(String sql) {
        return Database.load(table, Database.query(table, sql, strings()));
    }

    private String whereClause() {
        return where != null ? " WHERE " + where : "";
    }

    private String limitClause(Integer rows) {
        if (rows == null && offset == null) return "";
        return " LIMIT " + (rows != null ? rows : -1) + (offset != null ? " OFFSET " + offset : "");
    }

    private String[] strings() {
        String[] strings = new String[args.size()];
        for (int i = 0; i < strings.length; i++) strings[i] = String.valueOf(args.get(i));
        return strings;
    }

    static String table(Class<? extends Model> table) {
        return Database.tableName(table);
    }

    static void execSQL(Class<? extends Model> table, String sql, Object[] args) {
        Database.execSQL(table, sql, args);
    }
}
