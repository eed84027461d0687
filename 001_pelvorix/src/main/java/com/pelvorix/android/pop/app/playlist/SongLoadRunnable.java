/*
 * Runs one request on the loader's thread: reads the song's details unless it has them, marks the
 * request loaded, then calls onLoaded.
 */
package com.pelvorix.android.pop.app.playlist;

class SongLoadRunnable implements Runnable {
    final SongInfoLoader loader;
    final SongLoadTask task;

    SongLoadRunnable(SongInfoLoader loader, SongLoadTask task) {
        this.loader = loader;
        this.task = task;
    }

    @Override
    public void run() {
        if (!task.song.hasDetails()) {
            task.song.loadDetails();
        }
        task.loaded = true;
        loader.onLoaded(task);
    }
}
