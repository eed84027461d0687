package com.pelvorix.android.pop.app;

import com.pelvorix.android.util.PreferenceHelper;

/**
 * Deletes the text the app has saved (the history of visited places and the recent files), then
 * reports on the UI thread.
 */
class DeleteTextThread extends Thread {
    final PopPreferenceActivity activity;

    DeleteTextThread(PopPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PreferenceHelper history = PreferenceHelper.getInstance();
        history.clearHistory();
        history.clearRecentFiles();
        history.flush();
        this.activity.handler.post(new DeleteSuccessRunnable(this.activity));
    }
}
