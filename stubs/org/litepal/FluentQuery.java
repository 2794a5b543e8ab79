// Stand-in for org.litepal.FluentQuery (LitePal ORM, not served by the registry): the result of
// LitePal.where(..), with the one terminal call the app makes.
package org.litepal;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePalStore.find(modelClass, conditions, null);
    }
}
