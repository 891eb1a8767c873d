// Stand-in for LitePal (no registry serves it): base of stored models. One table per class, named after it, with
// a column per field (own and inherited) and an auto "id" column that a field named id receives.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    public boolean save() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : columns(getClass())) {
                Object v = f.get(this);
                if (isId(f)) {
                    idField = f;
                    if (v == null || ((Number) v).longValue() == 0) continue;
                }
                if (v == null) values.putNull(f.getName());
                else if (v instanceof Boolean) values.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(f.getName(), ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(f.getName(), ((Number) v).longValue());
                else values.put(f.getName(), (String) v);
            }
            // Replace: saving an object that has its id already updates its row.
            long id = db.insertWithOnConflict(table(db, getClass()), "id", values, SQLiteDatabase.CONFLICT_REPLACE);
            if (id == -1) return false;
            if (idField != null) {
                Class<?> t = idField.getType();
                idField.set(this, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            }
            return true;
        } catch (IllegalAccessException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static boolean isId(Field f) {
        return f.getName().equalsIgnoreCase("id");
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == long.class || t == Long.class || t == int.class || t == Integer.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        return null;
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of any type other than String, numbers and booleans are left out here,
                // whereas LitePal also stores types such as Date and byte arrays.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    // Creates the class's table if missing; returns its name.
    static String table(SQLiteDatabase db, Class<?> modelClass) {
        // The table is created here on each save call, whereas LitePal builds its tables from the
        // classes listed in litepal.xml when the database is opened.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(modelClass.getSimpleName())
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(modelClass)) {
            if (!isId(f)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return modelClass.getSimpleName();
    }
}
