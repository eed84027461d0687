/*
 * Forwards a click on the audio toolbar's repeat button to the player's toggleRepeatMode.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class RepeatClickListener implements View.OnClickListener {
    final AudioPlayingMenu menu;

    RepeatClickListener(AudioPlayingMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        this.menu.player.toggleRepeatMode();
    }
}
