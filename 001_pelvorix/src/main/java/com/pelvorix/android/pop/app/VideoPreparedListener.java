/*
 * Called when the media player is prepared. It hides the loading view, sets prepared, which the
 * replay item and the handler check, and enables the controller, ignoring any failure in that last
 * step.
 */
package com.pelvorix.android.pop.app;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final PopVideoPlayer player;

    VideoPreparedListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        player.loadingView.setVisibility(View.GONE);
        player.prepared = true;
        try {
            player.mediaController.setEnabled(true);
        } catch (Exception e) {
        }
    }
}
