/*
 * DeleteFileThread posts this to the UI thread; it finishes the player reached through the
 * thread's chain of owners.
 */
package com.pelvorix.android.pop.app;

class FinishActivityRunnable implements Runnable {
    final DeleteFileThread thread;

    FinishActivityRunnable(DeleteFileThread thread) {
        this.thread = thread;
    }

    public void run() {
        thread.owner.owner.player.finish();
    }
}
