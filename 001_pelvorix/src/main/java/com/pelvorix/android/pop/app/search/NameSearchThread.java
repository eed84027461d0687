/*
 * Searches depth first from root for files and folders whose names contain the query, ignoring
 * case, and posts the list to the screen's UI thread unless cancelled.
 */
package com.pelvorix.android.pop.app.search;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Walks the folder tree for names holding the query, any case, and hands them to the screen. */
class NameSearchThread extends Thread {
    final SearchActivity activity;
    final File root;
    final String query;
    volatile boolean cancelled;

    NameSearchThread(SearchActivity activity, File root, String query) {
        this.activity = activity;
        this.root = root;
        // Lowercased with Locale.ROOT, as each name is in walk, so matching doesn't change with
        // the device's language.
        this.query = query.toLowerCase(Locale.ROOT);
    }

    @Override
    public void run() {
        List<File> found = new ArrayList<File>();
        walk(root, found);
        if (!cancelled) {
            activity.runOnUiThread(new SearchDoneRunnable(activity, this, found));
        }
    }

    private void walk(File folder, List<File> found) {
        File[] children = folder.listFiles();
        // A folder that can't be listed is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Checked for every entry, so setting cancelled stops the walk soon and run then posts
            // nothing.
            if (cancelled) {
                return;
            }
            if (child.getName().toLowerCase(Locale.ROOT).contains(query)) {
                found.add(child);
            }
            if (child.isDirectory()) {
                walk(child, found);
            }
        }
    }
}
