/*
 * Each instance carries one saved playlist. Clicking its menu item hands that playlist to the
 * listener and returns true, so the click counts as consumed.
 */
package com.pelvorix.android.pop.app;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.audio.Playlist;

class PlaylistChoiceListener implements MenuItem.OnMenuItemClickListener {
    final PlaylistListener listener;
    final Playlist playlist;

    PlaylistChoiceListener(PlaylistListener listener, Playlist playlist) {
        this.listener = listener;
        this.playlist = playlist;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        listener.onPlaylistSelected(playlist);
        return true;
    }
}
