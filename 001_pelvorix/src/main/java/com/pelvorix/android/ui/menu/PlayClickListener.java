/*
 * Click handler for the audio toolbar's play button; it toggles playback on the owning menu's
 * player.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final AudioPlaylistBottomMenu owner;

    PlayClickListener(AudioPlaylistBottomMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onClick(View paramView) {
        this.owner.audioPlayer.togglePlay();
    }
}
