// Stand-in for org.litepal.crud.LitePalSupport (LitePal ORM, not served by the registry): the base
// class of the app's stored models. save() inserts the object as a row of its class's table, or
// updates that row when the object was saved or read before.
package org.litepal.crud;

import org.litepal.LitePalStore;

public class LitePalSupport {

    // transient: kept out of the table's field columns and out of Gson's JSON of the models.
    private transient long baseObjId;

    public boolean save() {
        long id = LitePalStore.save(this, baseObjId);
        if (id > 0) {
            baseObjId = id;
            return true;
        }
        return false;
    }
}
