/*
 * A small stand-in for LitePal's org.litepal.LitePal, written for this project: it holds only the
 * members the app calls and stores the entities in one SQLite database through Store.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

/** Static entry point: opens the database and finds, updates and deletes rows by entity class. */
public final class LitePal {
    private LitePal() {}

    /** Opens (or creates) the app's database, litepal.db, from the given context. */
    public static void initialize(Context context) {
        Store.open(context);
    }

    /** Returns every row of the class's table as new instances, in id order. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        return Store.find(modelClass, null, null, null);
    }

    /** Returns the row with the lowest id, or null when the table is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Store.find(modelClass, null, null, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Writes the values (keys are column names) into row id and returns the rows changed. */
    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return Store.db(modelClass).update(Store.table(modelClass), values, "id=?",
                new String[] {String.valueOf(id)});
    }

    /** Deletes every row of the class's table and returns how many were deleted. */
    public static int deleteAll(Class<?> modelClass) {
        return Store.db(modelClass).delete(Store.table(modelClass), "1", null);
    }

    /** conditions[0] is an SQL where clause with ? marks, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
