package com.galvetia.smart.db.type;

/**
 * Stand-in for what the maker's DBDao gives back: the result map of a query
 * and the rows an update changed.
 */
public class DBResult {
    private final DBMap result;
    private final int rowCount;

    public DBResult(DBMap result, int rowCount) {
        this.result = result;
        this.rowCount = rowCount;
    }

    public DBMap get() {
        return result;
    }

    public int getRowCount() {
        return rowCount;
    }
}
