package com.pelvorix.android.pop.app.audio;

import com.pelvorix.android.pop.app.PlaybackController;

/**
 * One track of a player's playback: load plays it, stop stops the playback. The player runs these
 * off the UI thread (MediaLoadThread, MediaStopThread), as loading and stopping a track can block.
 */
public class MediaTask {
    private final PlaybackController playback;
    private final int index;

    public MediaTask(PlaybackController playback, int index) {
        this.playback = playback;
        this.index = index;
    }

    public void load() {
        playback.playAt(index);
    }

    public void stop() {
        playback.stop();
    }
}
