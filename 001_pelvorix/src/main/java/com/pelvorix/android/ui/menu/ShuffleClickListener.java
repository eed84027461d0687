/*
 * Forwards a click on the audio toolbar's shuffle button to the player's toggleShuffleMode.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class ShuffleClickListener implements View.OnClickListener {
    final AudioPlayingMenu menu;

    ShuffleClickListener(AudioPlayingMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        this.menu.player.toggleShuffleMode();
    }
}
