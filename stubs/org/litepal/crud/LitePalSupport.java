/*
 * A small stand-in for LitePal's org.litepal.crud.LitePalSupport, written for this project: it
 * holds only the members the app calls. Entities extend it; their fields are the table's columns.
 */
package org.litepal.crud;

import org.litepal.Store;

/** Base class of stored entities: save and update write this object's fields to its table. */
public class LitePalSupport {

    /** Updates this object's row when it has one, else inserts it and sets its id; true on success. */
    public boolean save() {
        return Store.save(this);
    }

    /** Writes this object's fields (all but id) into row id and returns the rows changed. */
    public int update(long id) {
        return Store.update(this, id);
    }
}
