/*
 * Click handler for the audio toolbar's next button; it calls playNext on the owning menu's
 * player.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final AudioPlaylistBottomMenu owner;

    NextClickListener(AudioPlaylistBottomMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onClick(View paramView) {
        this.owner.audioPlayer.playNext();
    }
}
