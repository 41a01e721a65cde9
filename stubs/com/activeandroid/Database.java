/*
 * Part of the stand-in for the ActiveAndroid ORM (not served by any registry): the one SQLite
 * database of the app, and the mapping of each Model class to its table, made when first used.
 */
package com.activeandroid;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps one SQLite helper for the whole app, opened with the name and version from the manifest
 * meta-data AA_DB_NAME and AA_DB_VERSION. It builds each Model class's column map by reflection on
 * first use and creates that class's table at the same time with CREATE TABLE IF NOT EXISTS.
 * Queries and row loading go through that map. A version change runs no migration, since onUpgrade
 * is empty.
 */
public final class Database {
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, Map<String, Field>> tables = new ConcurrentHashMap<>();

    private Database() {
    }

    public static synchronized void open(Context context) {
        String name = "Application.db";
        int version = 1;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                name = meta.getString("AA_DB_NAME", name);
                version = meta.getInt("AA_DB_VERSION", version);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (helper != null) helper.close();
        tables.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    /**
     * The column fields of a Model class by column name; the table is created on first use.
     */
    static Map<String, Field> columns(Class<?> type) {
        Map<String, Field> columns = tables.get(type);
        if (columns != null) return columns;

        columns = new LinkedHashMap<>();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
                .append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                Column column = field.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                columns.put(column.name(), field);
                sql.append(", ").append(column.name()).append(' ').append(sqlType(field.getType()));
            }
        }
        db().execSQL(sql.append(')').toString());
        tables.put(type, columns);
        return columns;
    }

    public static Cursor query(Class<?> type, String sql, String[] args) {
        columns(type);
        return db().rawQuery(sql, args);
    }

    public static void execSQL(Class<?> type, String sql, Object[] args) {
        columns(type);
        db().execSQL(sql, args);
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "REAL";
        return "INTEGER";
    }

    public static <T extends Model> ArrayList<T> load(Class<T> type, Cursor cursor) {
        ArrayList<T> rows = new ArrayList<>();
        try {
            Map<String, Field> columns = columns(type);
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                // The cursor must have an Id column, or getColumnIndexOrThrow throws. A column
                // that is missing from the cursor or is NULL leaves its field at its default.
                row.setId(cursor.getLong(cursor.getColumnIndexOrThrow("Id")));
                for (Map.Entry<String, Field> entry : columns.entrySet()) {
                    int index = cursor.getColumnIndex(entry.getKey());
                    if (index < 0 || cursor.isNull(index)) continue;
                    Field field = entry.getValue();
                    Class<?> fieldType = field.getType();
                    if (fieldType == String.class) field.set(row, cursor.getString(index));
                    else if (fieldType == double.class || fieldType == Double.class) field.set(row, cursor.getDouble(index));
                    else if (fieldType == float.class || fieldType == Float.class) field.set(row, cursor.getFloat(index));
                    else if (fieldType == long.class || fieldType == Long.class) field.set(row, cursor.getLong(index));
                    else if (fieldType == boolean.class || fieldType == Boolean.class) field.set(row, cursor.getInt(index) != 0);
                    else field.set(row, cursor.getInt(index));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException ex) {
            throw new RuntimeException(ex);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
