/*
 * Forwards a click on the audio toolbar's preview button to the player's playPrevious.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;

class PreviewClickListener2 implements View.OnClickListener {
    final AudioPlayingMenu menu;

    PreviewClickListener2(AudioPlayingMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        this.menu.player.playPrevious();
    }
}
