/*
 * Holds one usage row and, when run inside UsageDatabase's transaction, inserts it into the usage
 * table through the owner's open database field.
 */
package com.pelvorix.android.usage;

import android.content.ContentValues;

class UsageRecord implements Transaction {
    final UsageDatabase owner;
    final String module;
    final String op;
    final boolean result;
    final long usage;
    final long time;

    UsageRecord(UsageDatabase owner, String module, String op, boolean result, long usage, long time) {
        this.owner = owner;
        this.module = module;
        this.op = op;
        this.result = result;
        this.usage = usage;
        this.time = time;
    }

    @Override
    public boolean execute() {
        ContentValues values = new ContentValues();
        values.put("module", this.module);
        values.put("op", this.op);
        values.put("result", result);
        values.put("osv", UsageDatabase.osVersion);
        values.put("usage", usage);
        values.put("time", time);
        // owner.database must already be open; insert returns -1 on failure, so a false result
        // makes runInTransaction skip the commit.
        long lineNum = this.owner.database.insert("usage", null, values);
        return lineNum >= 0L;
    }
}
