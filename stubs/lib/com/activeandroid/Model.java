/*
 * Stand-in for ActiveAndroid's Model (com.activeandroid, not served by any registry): a row of the
 * subclass's @Table, whose @Column fields are stored. The row's key is its "Id" column.
 */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {
    private Long id;

    /**
     * Null until the model is first saved or when it wasn't read from the database.
     */
    public final Long getId() {
        return id;
    }

    final void setId(Long id) {
        this.id = id;
    }

    /**
     * Inserts the row on the first save and updates it afterwards (a row deleted meanwhile is
     * stored again under the same id). Returns the id.
     */
    public final Long save() {
        TableInfo table = TableInfo.of(getClass());
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        ContentValues values = table.toValues(this);
        if (id != null && db.update("\"" + table.name + "\"", values, TableInfo.ID + " = ?", new String[]{id.toString()}) > 0) {
            return id;
        }
        if (id != null) values.put(TableInfo.ID, id);
        id = db.insertOrThrow("\"" + table.name + "\"", null, values);
        ActiveAndroid.putEntity(this);
        return id;
    }

    /**
     * Deletes the row; the model keeps its id, so a later save stores it again.
     */
    public final void delete() {
        if (id == null) return;
        TableInfo table = TableInfo.of(getClass());
        ActiveAndroid.getDatabase().delete("\"" + table.name + "\"", TableInfo.ID + " = ?", new String[]{id.toString()});
        ActiveAndroid.removeEntity(this);
    }
}
