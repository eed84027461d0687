/*
 * Keeps one process-wide SQLite helper for a usage log table in u.db and appends one row per
 * recorded operation. recordUsage stamps the row with a time offset and passes it to addRecord.
 * addRecord wraps a transaction from runInTransaction between openDatabase and close. openCount
 * lets these pairs nest, so the first open opens the connection and the last close closes it.
 * UsageRecord writes through the shared database field, so openDatabase must set it before a
 * record executes.
 */
package com.pelvorix.android.usage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.util.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class UsageDatabase extends SQLiteOpenHelper {
    private static final String dbDirectory = AppConstants.DATA_DIR;
    private static final DatabaseContext dbHelper = new DatabaseContext(FexApplication.getInstance(), dbDirectory);
    /**
     * Created eagerly when the class is first used, after the two static fields above, since
     * static initializers run in textual order.
     */
    private static UsageDatabase INSTANCE = new UsageDatabase();
    /**
     * Assigned by openDatabase and read directly by UsageRecord; close does not clear it, so after
     * the last close it still refers to the closed connection until the next first open replaces
     * it.
     */
    SQLiteDatabase database;
    /**
     * Number of openDatabase calls not yet matched by close; only the step from 0 to 1 and from 1
     * to 0 touches the connection.
     */
    private final AtomicInteger openCount = new AtomicInteger();
    /**
     * Read once when the class loads and written into the osv column of every row.
     */
    static final String osVersion = Build.VERSION.RELEASE;

    private UsageDatabase() {
        this(FexApplication.getInstance());
    }

    private UsageDatabase(Context context) {
        this(context, "u.db", null, 1);
    }

    private UsageDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public static UsageDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * The work commits only if execute returns true without throwing, since endTransaction without
     * setTransactionSuccessful rolls back. The method returns true for a null trans or a thrown
     * exception, otherwise execute's result.
     */
    private boolean runInTransaction(Transaction trans) {
        boolean result = true;

        if (trans != null) {
            try {
                database.beginTransaction();
                result = trans.execute();

                if (result) {
                    database.setTransactionSuccessful();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    // Runs on every path so the transaction begun above is ended; its own failure
                    // is caught so it cannot replace the outcome.
                    database.endTransaction();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    public void recordUsage(String module, String op, boolean result) {
        long currentTime = System.currentTimeMillis();
        // Example: a clock reading of 1451606460000 is stored as 60000.
        long normalTime = currentTime - 1451606400000L; // 2016年1月1日 0:0:0到1970年1月1日 0时0分0秒相差毫秒数
        // Rows written this way always carry a usage of 0.
        this.addRecord(module, op, result, 0L, normalTime);
    }

    protected void addRecord(String module, String op, boolean result, long usage, long time) {
        String tmp = "add | module: " + module + " op: " + op + " result: " + (result ? "true" : "false");
        // Logged at error level on every call, before any database work happens.
        Logger.e("UsageStat", tmp);

        try {
            // Balanced by the close in finally even when opening failed, because the counter is
            // raised before getWritableDatabase runs.
            this.openDatabase();
            this.runInTransaction(new UsageRecord(this, module, op, result, usage, time));
        } catch (Exception e) {
        } finally {
            this.close();
        }

    }

    /**
     * Synchronized together with close so the counter check and the connection assignment happen
     * as one step. If getWritableDatabase throws, the count is still raised and the previous
     * database value is returned.
     */
    public synchronized SQLiteDatabase openDatabase() {
        try {
            if (this.openCount.incrementAndGet() == 1) {
                this.database = INSTANCE.getWritableDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return this.database;
    }

    @Override
    public synchronized void close() {
        try {
            if (this.openCount.decrementAndGet() == 0 && this.database != null) {
                this.database.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when u.db does not exist yet; id is the rowid alias, and UsageRecord never
        // fills the total column.
        String tmp = "CREATE TABLE usage (id INTEGER PRIMARY KEY  NOT NULL , module VARCHAR NOT NULL , op VARCHAR NOT NULL , result BOOLEAN, osv VARCHAR, usage INTEGER, total INTEGER, time INTEGER)";
        db.execSQL(tmp);
        tmp = "CREATE  INDEX usage_idx ON usage (module, op)";
        db.execSQL(tmp);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
