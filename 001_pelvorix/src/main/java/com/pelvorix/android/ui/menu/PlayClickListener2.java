/*
 * Forwards a click on the audio toolbar's play button to the player's togglePlay.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class PlayClickListener2 implements View.OnClickListener {
    final AudioPlayingMenu menu;

    PlayClickListener2(AudioPlayingMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        this.menu.player.togglePlay();
    }
}
