/*
 * Stand-in for ActiveAndroid (com.activeandroid, an ORM that no registry serves): a small ORM over
 * Android's own SQLite. initialize opens the app's database; Model, @Table, @Column and
 * query.Select do the rest.
 */
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class ActiveAndroid {
    public static final String DATABASE_NAME = "Application.db";

    private static SQLiteDatabase database;

    private ActiveAndroid() {
    }

    /**
     * Opens (or creates) the database of this context's app. Calling it again for another app
     * context reopens the database there.
     */
    public static synchronized void initialize(Context context) {
        String path = context.getDatabasePath(DATABASE_NAME).getPath();
        if (database != null && database.isOpen() && database.getPath().equals(path)) return;
        context.getDatabasePath(DATABASE_NAME).getParentFile().mkdirs();
        database = SQLiteDatabase.openOrCreateDatabase(path, null);
        TableInfo.forgetCreatedTables();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (database == null) throw new IllegalStateException("ActiveAndroid.initialize was not called");
        return database;
    }
}
