/*
 * Part of the ActiveAndroid stand-in (com.activeandroid, not served by any registry): what a Model
 * class stores, found by reflection over its @Table and @Column annotations, and the row <-> field
 * conversions. Tables are created on first use; values always travel as SQL parameters.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TableInfo {
    public static final String ID = "Id";

    private static final Map<Class<?>, TableInfo> infos = new HashMap<>();
    private static final Set<String> createdTables = new HashSet<>();
    private static SQLiteDatabase tablesOf;

    public final String name;
    private final Class<? extends Model> type;
    private final List<Field> columns = new ArrayList<>();

    private TableInfo(Class<? extends Model> type) {
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        name = table != null ? table.name() : type.getSimpleName();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Column.class)) {
                    field.setAccessible(true);
                    columns.add(field);
                }
            }
        }
    }

    /**
     * The model's table, created in the database if it isn't there yet.
     */
    public static TableInfo of(Class<? extends Model> type) {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        synchronized (infos) {
            TableInfo info = infos.get(type);
            if (info == null) {
                info = new TableInfo(type);
                infos.put(type, info);
            }
            if (db != tablesOf) {
                createdTables.clear();
                tablesOf = db;
            }
            if (!createdTables.contains(info.name)) {
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + info.name + "\" (\""
                        + ID + "\" INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : info.columns) {
                    sql.append(", \"").append(columnName(field)).append("\" ").append(sqlType(field.getType()));
                }
                db.execSQL(sql.append(")").toString());
                createdTables.add(info.name);
            }
            return info;
        }
    }

    private static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type.isEnum()) return "TEXT";
        if (type == Double.class || type == double.class || type == Float.class || type == float.class) return "REAL";
        if (type == Integer.class || type == int.class || type == Long.class || type == long.class
                || type == Boolean.class || type == boolean.class) {
            return "INTEGER";
        }
        throw new IllegalArgumentException("Column type not supported: " + type);
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(model);
                String column = columnName(field);
                if (value == null) values.putNull(column);
                else if (value instanceof Enum) values.put(column, ((Enum<?>) value).name());
                else if (value instanceof Boolean) values.put(column, (Boolean) value ? 1 : 0);
                else if (value instanceof Double || value instanceof Float) values.put(column, ((Number) value).doubleValue());
                else if (value instanceof Number) values.put(column, ((Number) value).longValue());
                else values.put(column, value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /**
     * The model of the cursor's current row (the one already loaded for that row, or a new one),
     * filled from the row.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Model> T load(Cursor cursor) {
        try {
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(ID));
            Model model = ActiveAndroid.entity(type, id);
            if (model == null) {
                Constructor<? extends Model> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                model = constructor.newInstance();
                model.setId(id);
                ActiveAndroid.putEntity(model);
            }
            for (Field field : columns) {
                int index = cursor.getColumnIndex(columnName(field));
                Class<?> t = field.getType();
                if (index < 0 || cursor.isNull(index)) {
                    if (!t.isPrimitive()) field.set(model, null);
                } else if (t == String.class) field.set(model, cursor.getString(index));
                else if (t.isEnum()) field.set(model, Enum.valueOf((Class<Enum>) t, cursor.getString(index)));
                else if (t == Integer.class || t == int.class) field.set(model, cursor.getInt(index));
                else if (t == Long.class || t == long.class) field.set(model, cursor.getLong(index));
                else if (t == Boolean.class || t == boolean.class) field.set(model, cursor.getInt(index) != 0);
                else if (t == Double.class || t == double.class) field.set(model, cursor.getDouble(index));
                else if (t == Float.class || t == float.class) field.set(model, cursor.getFloat(index));
            }
            return (T) model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create " + type, e);
        }
    }

    /**
     * Binds the values to the statement's ? placeholders, each with its own SQLite type.
     */
    public static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; args != null && i < args.length; i++) {
            Object value = args[i];
            if (value == null) program.bindNull(i + 1);
            else if (value instanceof Boolean) program.bindLong(i + 1, (Boolean) value ? 1 : 0);
            else if (value instanceof Double || value instanceof Float) program.bindDouble(i + 1, ((Number) value).doubleValue());
            else if (value instanceof Number) program.bindLong(i + 1, ((Number) value).longValue());
            else if (value instanceof Enum) program.bindString(i + 1, ((Enum<?>) value).name());
            else program.bindString(i + 1, value.toString());
        }
    }
}
