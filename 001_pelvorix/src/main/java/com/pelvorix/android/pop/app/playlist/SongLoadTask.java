package com.pelvorix.android.pop.app.playlist;

import android.view.View;

import com.pelvorix.android.pop.app.audio.Track;

/**
 * One request to read a song's details for the row view that shows it.
 */
public class SongLoadTask {
    public final int position;
    public final Track song;
    public final View view;
    /**
     * Set once the song's details have been read.
     */
    public volatile boolean loaded;

    SongLoadTask(int position, Track song, View view) {
        this.position = position;
        this.song = song;
        this.view = view;
    }
}
