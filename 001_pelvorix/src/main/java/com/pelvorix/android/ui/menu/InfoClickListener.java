/*
 * Click handler for the audio toolbar's playing-info area: it switches the player to page 0, and
 * does nothing when no player is set.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class InfoClickListener implements View.OnClickListener {
    final AudioPlaylistBottomMenu owner;

    InfoClickListener(AudioPlaylistBottomMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onClick(View paramView) {
        if (this.owner.audioPlayer != null)
            this.owner.audioPlayer.switchPage(0);
    }
}
