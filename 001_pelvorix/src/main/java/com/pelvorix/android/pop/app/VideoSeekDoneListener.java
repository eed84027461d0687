package com.pelvorix.android.pop.app;

import com.pelvorix.android.ui.view.SeekCompleteListener;

/**
 * Hides the loading view (message 8) once a seek is done.
 */
class VideoSeekDoneListener implements SeekCompleteListener {
    final PopVideoPlayer player;

    VideoSeekDoneListener(PopVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete() {
        player.handler.sendEmptyMessage(8);
    }
}
