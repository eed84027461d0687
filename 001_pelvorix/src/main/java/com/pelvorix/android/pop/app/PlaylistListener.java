/*
 * Callback for a playlist being chosen; it receives the selected Playlist.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.Playlist;

public interface PlaylistListener {
    void onPlaylistSelected(Playlist playlist);
}
