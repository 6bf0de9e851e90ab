/*
 * Stand-in for ActiveAndroid (com.activeandroid, an ORM that no registry serves): a small ORM over
 * Android's own SQLite. initialize opens the app's database; Model, @Table, @Column and
 * query.Select do the rest.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public final class ActiveAndroid {
    public static final String DATABASE_NAME = "Application.db";

    private static Context context;
    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /**
     * Sets the app whose database is used; it is opened (or created) on first use.
     */
    public static synchronized void initialize(Context context) {
        ActiveAndroid.context = context;
        database = null;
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
