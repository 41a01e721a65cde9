/*
 * Stand-in for ActiveAndroid's Model (the ORM is not served by any registry): a row of the table
 * named by the subclass's @Table, with its @Column fields, keyed by the local "Id".
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.Map;

public abstract class Model {
    private Long mId;

    public Model() {
    }

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /**
     * Inserts a row the first time, and updates the same row afterwards.
     */
    public final Long save() {
        Map<String, Field> columns = Database.columns(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Map.Entry<String, Field> entry : columns.entrySet()) {
                Object value = entry.getValue().get(this);
                if (value == null) values.putNull(entry.getKey());
                else if (value instanceof Boolean) values.put(entry.getKey(), (Boolean) value ? 1 : 0);
                else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) values.put(entry.getKey(), ((Number) value).longValue());
                else if (value instanceof Number) values.put(entry.getKey(), ((Number) value).doubleValue());
                else values.put(entry.getKey(), value.toString());
            }
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
        SQLiteDatabase db = Database.db();
        String table = Database.tableName(getClass());
        if (mId == null || db.update(table, values, "Id = ?", new String[]{mId.toString()}) == 0) {
            mId = db.insertOrThrow(table, null, values);
        }
        return mId;
    }
}
