/*
 * Runnable that opens a stored path in the helper's activity, which run() casts to
 * FileExplorerActivity, so any other activity type throws ClassCastException.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.pop.view.FileExplorerActivity;

class OpenPathRunnable implements Runnable {
    final OpenPathHelper parent;
    final String path;

    OpenPathRunnable(OpenPathHelper parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void run() {
        ((FileExplorerActivity) this.parent.activity).openPath(this.path);
    }
}
