/*
 * Forwards a click on the audio toolbar's next button to the player's playNext.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class NextClickListener2 implements View.OnClickListener {
    final AudioPlayingMenu menu;

    NextClickListener2(AudioPlayingMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        this.menu.player.playNext();
    }
}
