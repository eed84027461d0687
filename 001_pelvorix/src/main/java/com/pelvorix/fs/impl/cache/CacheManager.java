package com.pelvorix.fs.impl.cache;

import android.database.sqlite.SQLiteDatabase;

/**
 * The database remote listings are cached in, open while a cached file system uses it.
 */
public class CacheManager {
    private static SQLiteDatabase database;

    public static synchronized boolean isOpen() {
        return database != null && database.isOpen();
    }

    public static synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
    }
}
