package com.galvetia.smart.db.type;

import java.util.HashMap;

/**
 * Stand-in for the maker's DB map (com.galvetia.smart.db.type.DBMap): the parameters of a
 * named statement, and its result keyed by the result type's simple name.
 */
public class DBMap extends HashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public DBMap(int initialCapacity) {
        super(initialCapacity);
    }
}
