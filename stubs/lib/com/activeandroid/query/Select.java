/*
 * Stand-in for ActiveAndroid's query builder (com.activeandroid, not served by any registry):
 * new Select().from(Model.class).where("column = ?", value).execute() / executeSingle(). The
 * where clause is SQL as the caller writes it; its values are bound as parameters.
 */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.List;

public final class Select {

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table);
    }

    public static final class From<T extends Model> {
        private final Class<T> table;
        private String where;
        private Object[] args;

        private From(Class<T> table) {
            this.table = table;
        }

        public From<T> where(String clause, Object... args) {
            this.where = clause;
            this.args = args;
            return this;
        }

        /**
         * All matching rows, in the order they were stored.
         */
        public List<T> execute() {
            return query(null);
        }

        /**
         * The first matching row, or null when none matches.
         */
        public T executeSingle() {
            List<T> rows = query("1");
            return rows.isEmpty() ? null : rows.get(0);
        }

        private List<T> query(String limit) {
            TableInfo info = TableInfo.of(table);
            String sql = "SELECT * FROM \"" + info.name + "\""
                    + (where != null ? " WHERE " + where : "")
                    + " ORDER BY " + TableInfo.ID
                    + (limit != null ? " LIMIT " + limit : "");
            List<T> rows = new ArrayList<>();
            try (Cursor cursor = ActiveAndroid.getDatabase().rawQueryWithFactory((db, driver, editTable, query) -> {
                TableInfo.bind(query, args);
                return new SQLiteCursor(driver, editTable, query);
            }, sql, null, null)) {
                while (cursor.moveToNext()) {
                    rows.add(info.load(cursor));
                }
            }
            return rows;
        }
    }
}
