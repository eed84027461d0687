package com.pelvorix.android.ui.menu;

import android.view.View;

/**
 * Forwards taps on the preview button to the player's playPrevious.
 */
class PreviewClickListener implements View.OnClickListener {
    final AudioPlaylistBottomMenu owner;

    PreviewClickListener(AudioPlaylistBottomMenu menu) {
        this.owner = menu;
    }

    @Override
    public void onClick(View paramView) {
        this.owner.audioPlayer.playPrevious();
    }
}
