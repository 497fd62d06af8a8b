package app.storage;

import app.support.DatabaseHelper;

// The finished-games table. disabled when the database cannot be opened.
public final class SqlGameStore {
    public final DatabaseHelper helper;
    public boolean disabled;

    public SqlGameStore(DatabaseHelper helper) {
        this.helper = helper;
        try {
            helper.getWritableDatabase();
        } catch (RuntimeException e) {
            this.disabled = true;
        }
    }
}
