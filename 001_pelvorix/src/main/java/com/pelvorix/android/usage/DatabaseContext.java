/*
 * Wraps a Context so that database files resolve under a directory given at construction rather
 * than the default database location. Both open overloads go through getDatabasePath, which builds
 * the path and creates missing parent folders first.
 */
package com.pelvorix.android.usage;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

class DatabaseContext extends ContextWrapper {
    private String dbDir;

    public DatabaseContext(Context base, String dbDir) {
        super(base);
        this.dbDir = dbDir;
    }

    @Override
    public File getDatabasePath(String name) {
        File file = new File(dbDir + File.separator + name);
        // mkdirs creates every missing level of the parent path; if that fails, the error only
        // surfaces when SQLite tries to open the file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }
}
