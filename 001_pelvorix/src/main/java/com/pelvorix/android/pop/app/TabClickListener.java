package com.pelvorix.android.pop.app;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PopAudioPlayer player;
    final int page;

    TabClickListener(PopAudioPlayer player, int page) {
        this.player = player;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        player.switchPage(page);
    }
}
