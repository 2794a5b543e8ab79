// Stand-in for LitePal (org.litepal, not served by the registry): the storage engine behind the
// LitePal and LitePalSupport stand-ins. One SQLite table per model class, named after the class;
// one column per non-static, non-transient field of a supported type; an auto "id" column.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LitePalStore {

    static final String ID_COLUMN = "id";

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final Set<Class<?>> READY_TABLES = new HashSet<>();

    private LitePalStore() {
    }

    static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        if (helper != null) {
            helper.close();
        }
        helper = null;
        READY_TABLES.clear();
    }

    /** The database file name: the app package with dots turned into underscores. */
    static String databaseName(Context context) {
        // Real LitePal takes the database name from the dbname entry of assets/litepal.xml; this
        // stub ignores that file and derives the name from the package, so com.example.app gives
        // com_example_app.db.
        return context.getPackageName().replace('.', '_') + ".db";
    }

    private static synchronized SQLiteDatabase db() {
        if (appContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        if (helper == null) {
            // The version is fixed at 1 and onUpgrade is empty, unlike LitePal, which reads the
            // version from litepal.xml and migrates the schema when it rises; here any schema
            // change is handled only by table().
            helper = new SQLiteOpenHelper(appContext, databaseName(appContext), null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** Stored fields of a model: declared in the class and its superclasses below LitePalSupport. */
    private static synchronized List<Field> fields(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) {
            return cached;
        }
        List<Field> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                String key = f.getName().toLowerCase(Locale.ROOT);
                if (sqlType(f.getType()) == null || seen.contains(key)) {
                    continue;
                }
                // A field called "id" is the auto id column only when it holds a whole number.
                if (key.equals(ID_COLUMN) && !isWholeNumber(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                seen.add(key);
                result.add(f);
            }
        }
        FIELDS.put(modelClass, result);
        return result;
    }

    private static boolean isWholeNumber(Class<?> t) {
        return t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                || t == boolean.class || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static boolean isIdField(Field f) {
        return f.getName().equalsIgnoreCase(ID_COLUMN);
    }

    /** Creates the table of a model on first use, and adds columns for fields added since. */
    private static synchronized SQLiteDatabase table(Class<?> modelClass) {
        SQLiteDatabase db = db();
        if (READY_TABLES.contains(modelClass)) {
            return db;
        }
        String table = tableName(modelClass);
        // Any model class gets a table on its first use, whereas real LitePal creates tables only
        // for the classes listed under mapping in litepal.xml.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (" + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> existing = new HashSet<>();
        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int nameIndex = c.getColumnIndex("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        }
        for (Field f : fields(modelClass)) {
            String column = f.getName();
            if (isIdField(f) || existing.contains(column.toLowerCase(Locale.ROOT))) {
                continue;
            }
            // Columns are only ever added. A column whose field was removed or made transient
            // stays in the table, and a field whose type changed keeps its old column. LitePal, by
            // contrast, drops such columns when the database version is raised.
            db.execSQL("ALTER TABLE \"" + table + "\" ADD COLUMN \"" + column + "\" " + sqlType(f.getType()));
        }
        READY_TABLES.add(modelClass);
        return db;
    }

    private static String[] args(String[] conditions) {
        if (conditions == null || conditions.length <= 1) {
            return null;
        }
        String[] a = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, a, 0, a.length);
        return a;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions, long[] ids) {
        SQLiteDatabase db = table(modelClass);
        String where = clause(conditions);
        String[] whereArgs = args(conditions);
        if (ids != null && ids.length > 0) {
            StringBuilder sb = new StringBuilder(ID_COLUMN + " IN (");
            for (int i = 0; i < ids.length; i++) {
                sb.append(i == 0 ? "" : ",").append(ids[i]);
            }
            where = sb.append(')').toString();
            whereArgs = null;
        }
        List<T> result = new ArrayList<>();
        try (Cursor c = db.query("\"" + tableName(modelClass) + "\"", null, where, whereArgs, null, null, ID_COLUMN)) {
            while (c.moveToNext()) {
                result.add(read(modelClass, c));
            }
        }
        return result;
    }

    static int count(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        String where = clause(conditions);
        String sql = "SELECT COUNT(*) FROM \"" + tableName(modelClass) + "\"" + (where == null ? "" : " WHERE " + where);
        try (Cursor c = db.rawQuery(sql, args(conditions))) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    static int delete(Class<?> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        return db.delete("\"" + tableName(modelClass) + "\"", clause(conditions), args(conditions));
    }

    /** Inserts the model, or updates its row when it was saved or read before. Returns its id. */
    public static long save(LitePalSupport model, long knownId) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = table(modelClass);
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : fields(modelClass)) {
                if (isIdField(f)) {
                    idField = f;
                    continue;
                }
                put(values, f.getName(), f.get(model));
            }
            String table = "\"" + tableName(modelClass) + "\"";
            long id = knownId;
            if (id > 0 && db.update(table, values, ID_COLUMN + " = ?", new String[]{String.valueOf(id)}) > 0) {
                return id;
            }
            id = db.insert(table, null, values);
            if (id > 0 && idField != null) {
                setWhole(idField, model, id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof String) {
            values.put(column, (String) v);
        } else if (v instanceof Character) {
            values.put(column, v.toString());
        } else if (v instanceof Boolean) {
            values.put(column, ((Boolean) v) ? 1 : 0);
        } else if (v instanceof Date) {
            values.put(column, ((Date) v).getTime());
        } else if (v instanceof Double || v instanceof Float) {
            values.put(column, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(column, ((Number) v).longValue());
        } else if (v instanceof byte[]) {
            values.put(column, (byte[]) v);
        }
    }

    private static void setWhole(Field f, Object model, long v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(model, (int) v);
        else if (t == short.class || t == Short.class) f.set(model, (short) v);
        else f.set(model, v);
    }

    private static <T> T read(Class<T> modelClass, Cursor c) {
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            T model = ctor.newInstance();
            long id = c.getLong(c.getColumnIndexOrThrow(ID_COLUMN));
            for (Field f : fields(modelClass)) {
                if (isIdField(f)) {
                    setWhole(f, model, id);
                    continue;
                }
                int i = c.getColumnIndex(f.getName());
                if (i < 0) {
                    continue;
                }
                f.set(model, value(f.getType(), c, i));
            }
            if (model instanceof LitePalSupport) {
                Field base = LitePalSupport.class.getDeclaredField("baseObjId");
                base.setAccessible(true);
                base.setLong(model, id);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read a " + modelClass.getName() + " row", e);
        }
    }

    private static Object value(Class<?> t, Cursor c, int i) {
        if (c.isNull(i)) {
            if (t.isPrimitive()) {
                if (t == boolean.class) return false;
                if (t == char.class) return '\0';
                if (t == float.class) return 0f;
                if (t == double.class) return 0d;
                if (t == long.class) return 0L;
                if (t == short.class) return (short) 0;
                if (t == byte.class) return (byte) 0;
                return 0;
            }
            return null;
        }
        if (t == String.class) return c.getString(i);
        if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == Date.class) return new Date(c.getLong(i));
        if (t == byte[].class) return c.getBlob(i);
        return null;
    }
}
