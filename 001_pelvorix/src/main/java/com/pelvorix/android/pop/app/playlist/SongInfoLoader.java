package com.pelvorix.android.pop.app.playlist;

import android.view.View;

import com.pelvorix.android.pop.app.audio.Track;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads songs' details on one background thread, in the order asked, and hands each result to
 * onLoaded.
 */
public abstract class SongInfoLoader {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void load(int position, Track song, View view) {
        executor.execute(new SongLoadRunnable(this, new SongLoadTask(position, song, view)));
    }

    /**
     * Whether the result still belongs where it is to be shown.
     */
    protected abstract boolean isValid(SongLoadTask item);

    /**
     * Called on the loader's thread once the details are read.
     */
    protected abstract boolean onLoaded(SongLoadTask item);

    /**
     * Stops the loader's thread once the loads already asked for are done. Call when the screen
     * that owns this loader is closed.
     */
    public void shutdown() {
        executor.shutdown();
    }
}
