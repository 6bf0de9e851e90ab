/*
 * Stand-in for ActiveAndroid (com.activeandroid, an ORM that no registry serves): a small ORM over
 * Android's own SQLite. initialize opens the app's database; Model, @Table, @Column and
 * query.Select do the rest.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class ActiveAndroid {
    public static final String DATABASE_NAME = "Application.db";

    private static Context context;
    private static SQLiteDatabase database;
    /**
     * One model object per row, as ActiveAndroid keeps them: a query returns the object already
     * loaded for that row, refreshed from the database, so every holder sees the same row.
     */
    private static final Map<String, Model> entities = new HashMap<>();

    private ActiveAndroid() {
    }

    /**
     * Sets the app whose database is used; it is opened (or created) on first use.
     */
    public static synchronized void initialize(Context context) {
        ActiveAndroid.context = context;
        database = null;
        entities.clear();
    }

    static synchronized Model entity(Class<?> type, long id) {
        return entities.get(type.getName() + "#" + id);
    }

    static synchronized void putEntity(Model model) {
        entities.put(model.getClass().getName() + "#" + model.getId(), model);
    }

    static synchronized void removeEntity(Model model) {
        entities.remove(model.getClass().getName() + "#" + model.getId());
    }

    /**
     * The open database, opened again if it was closed.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (context == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        if (database == null || !database.isOpen()) {
            File file = context.getDatabasePath(DATABASE_NAME);
            file.getParentFile().mkdirs();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        return database;
    }
}
