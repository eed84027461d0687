package com.pelvorix.android.pop.app.audio;

/**
 * Told when PlaylistManager has read the saved playlists again.
 */
public interface PlaylistLoadListener {
    void onLoaded();
}
