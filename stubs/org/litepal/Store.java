/*
 * Part of a small stand-in for LitePal, written for this project: the SQLite mapping behind
 * LitePal, FluentQuery and LitePalSupport. Not called by the app itself.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.litepal.crud.LitePalSupport;

/**
 * One table per entity class, named by its simple name lowercased, with an id primary key and one
 * column per non-static, non-transient field of type int, long, boolean, float, double or String.
 */
public final class Store {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    private Store() {}

    static synchronized void open(Context context) {
        if (db != null) {
            db.close();
        }
        created.clear();
        // The file name is fixed here, while LitePal takes the database name and version from its
        // litepal.xml configuration.
        db = context.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    /** Returns the database, creating the class's table on its first use. */
    static synchronized SQLiteDatabase db(Class<?> modelClass) {
        if (!created.contains(modelClass)) {
            // Tables are made lazily from the class's fields, and an existing table keeps its
            // columns. LitePal instead creates tables for the classes mapped in litepal.xml and
            // alters them when the configured version rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(table(modelClass)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                if (!field.getName().equals("id")) {
                    sql.append(", \"").append(field.getName()).append("\" ")
                            .append(sqlType(field.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
            created.add(modelClass);
        }
        return db;
    }

    static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String where, String[] args, String limit) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = fields(modelClass);
        try (Cursor cursor = db(modelClass).query(table(modelClass), null, where, args, null, null, "id", limit)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T row = constructor.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (i >= 0) {
                        read(cursor, i, field, row);
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Updates the object's row when its id names one, else inserts it and sets its id field. */
    public static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        try {
            Field idField = null;
            for (Field field : fields(modelClass)) {
                if (field.getName().equals("id")) {
                    idField = field;
                }
            }
            long id = idField == null ? 0 : ((Number) idField.get(model)).longValue();
            if (id > 0 && update(model, id) > 0) {
                return true;
            }
            long row = db(modelClass).insert(table(modelClass), null, values(model));
            if (row == -1) {
                return false;
            }
            if (idField != null) {
                if (idField.getType() == int.class) {
                    idField.setInt(model, (int) row);
                } else {
                    idField.setLong(model, row);
                }
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the object's fields, all but id, into row id; returns the rows changed. */
    public static synchronized int update(LitePalSupport model, long id) {
        Class<?> modelClass = model.getClass();
        try {
            // All fields but id are written, including ones left at their default value. LitePal's
            // update skips default-valued fields unless setToDefault names them.
            return db(modelClass).update(table(modelClass), values(model), "id=?",
                    new String[] {String.valueOf(id)});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The class's stored fields (id included), walking superclasses up to LitePalSupport. */
    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)
                        && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == double.class) {
            return "REAL";
        }
        // Fields of other types, such as short, char or java.util.Date, are neither stored nor
        // read here, though LitePal maps them to columns.
        return type == String.class ? "TEXT" : null;
    }

    private static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(model.getClass())) {
            String name = field.getName();
            Object value = field.get(model);
            if (name.equals("id")) {
                continue;
            } else if (value == null) {
                values.putNull(name);
            } else if (value instanceof String) {
                values.put(name, (String) value);
            } else if (value instanceof Boolean) {
                values.put(name, (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(name, ((Number) value).doubleValue());
            } else {
                values.put(name, ((Number) value).longValue());
            }
        }
        return values;
    }

    private static void read(Cursor cursor, int i, Field field, Object row) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class) {
            field.setInt(row, cursor.getInt(i));
        } else if (type == long.class) {
            field.setLong(row, cursor.getLong(i));
        } else if (type == boolean.class) {
            field.setBoolean(row, cursor.getInt(i) != 0);
        } else if (type == float.class) {
            field.setFloat(row, cursor.getFloat(i));
        } else if (type == double.class) {
            field.setDouble(row, cursor.getDouble(i));
        } else {
            field.set(row, cursor.getString(i));
        }
    }
}
