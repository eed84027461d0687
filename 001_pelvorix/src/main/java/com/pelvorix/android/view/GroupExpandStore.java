package com.pelvorix.android.view;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Which groups of the network view are open, by their root path; kept across runs. A group is
 * open until it is closed.
 */
class GroupExpandStore {
    private final SharedPreferences prefs;

    GroupExpandStore(Context context) {
        prefs = context.getSharedPreferences("network_groups", Context.MODE_PRIVATE);
    }

    boolean isExpanded(String rootPath) {
        return prefs.getBoolean(rootPath, true);
    }

    void setExpanded(String rootPath, boolean expanded) {
        prefs.edit().putBoolean(rootPath, expanded).apply();
    }
}
