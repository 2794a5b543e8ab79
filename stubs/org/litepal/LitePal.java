// Stand-in for org.litepal.LitePal (LitePal ORM, not served by the registry). Only the static calls
// the app makes, over the small SQLite store in LitePalStore.
package org.litepal;

import android.content.Context;

import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        LitePalStore.initialize(context);
    }

    /** conditions[0] is the WHERE clause with '?' placeholders; the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** All rows of the model's table in id order, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return LitePalStore.find(modelClass, null, ids);
    }

    /** Deletes the rows matching the conditions (all rows when none) and returns how many. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return LitePalStore.delete(modelClass, conditions);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return LitePalStore.count(modelClass, conditions) > 0;
    }
}
