package com.pelvorix.android.pop.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the video screen shows the controller, or hides it when it is shown.
 */
class VideoTouchListener implements View.OnTouchListener {
    final PopVideoPlayer player;

    VideoTouchListener(PopVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (player.mediaController.isShowing()) {
            player.mediaController.hide();
        } else {
            player.showController();
        }
        return true;
    }
}
