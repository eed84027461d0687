package com.pelvorix.android.ui.menu;

/**
 * Back on the UI thread once the playlist is made: closes the progress dialog, if one was shown.
 */
final class ProgressDoneTask implements Runnable {
    final ProgressThread thread;

    ProgressDoneTask(ProgressThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        if (thread.dialogs[0] != null) {
            thread.dialogs[0].dismiss();
            thread.dialogs[0] = null;
        }
    }
}
