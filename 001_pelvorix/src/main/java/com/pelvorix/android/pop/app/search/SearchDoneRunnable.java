/*
 * Carries a finished search's matches to the UI thread; passing the thread lets onSearchFinished
 * tell the current search from a replaced one.
 */
package com.pelvorix.android.pop.app.search;

import java.io.File;
import java.util.List;

class SearchDoneRunnable implements Runnable {
    final SearchActivity activity;
    final NameSearchThread thread;
    final List<File> found;

    SearchDoneRunnable(SearchActivity activity, NameSearchThread thread, List<File> found) {
        this.activity = activity;
        this.thread = thread;
        this.found = found;
    }

    @Override
    public void run() {
        activity.onSearchFinished(thread, found);
    }
}
