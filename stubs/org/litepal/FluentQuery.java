/*
 * A small stand-in for LitePal's query object (returned by LitePal.where), written for this
 * project: it holds only the members the app calls.
 */
package org.litepal;

import android.database.Cursor;

import java.util.Arrays;
import java.util.List;

/** A where clause with its bound arguments, run against an entity class's table. */
public final class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        where = conditions.length > 0 ? conditions[0] : null;
        args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /** Returns the matching rows as new instances, in id order. */
    public <T> List<T> find(Class<T> modelClass) {
        return Store.find(modelClass, where, args, null);
    }

    /**
     * Sums a column over the matching rows; 0 when none match. The result is boxed to the type
     * asked for (int gives Integer, long Long, float Float, double Double).
     */
    @SuppressWarnings("unchecked")
    public <T> T sum(Class<?> modelClass, String column, Class<T> columnType) {
        String sql = "SELECT SUM(" + column + ") FROM " + Store.table(modelClass)
                + (where == null ? "" : " WHERE " + where);
        try (Cursor cursor = Store.db(modelClass).rawQuery(sql, args)) {
            cursor.moveToFirst();
            Object total;
            if (columnType == long.class || columnType == Long.class) {
                total = cursor.getLong(0);
            } else if (columnType == float.class || columnType == Float.class) {
                total = cursor.getFloat(0);
            } else if (columnType == double.class || columnType == Double.class) {
                total = cursor.getDouble(0);
            } else {
                total = cursor.getInt(0);
            }
            return (T) total;
        }
    }
}
