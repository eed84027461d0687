/*
 * Buffering listener that shows the loading view only if buffering lasts 2 seconds, by delaying
 * message 7, and cancels that message when buffering ends.
 */
package com.pelvorix.android.pop.app;

import android.os.Message;

import android.view.View;
import com.pelvorix.android.ui.view.BufferingListener;

class VideoControllerListener implements BufferingListener {
    final PopVideoPlayer player;

    VideoControllerListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onShow() {
        // Removing any pending message 7 first keeps at most one delayed show queued.
        player.handler.removeMessages(7);
        Message message = player.handler.obtainMessage(7);
        player.handler.sendMessageDelayed(message, 2000L);
        player.prepared = false;
    }

    public void onHide() {
        // prepared is false while buffering and true once buffering ends, which decides whether
        // ReplayMenuItemListener acts.
        player.prepared = true;
        player.handler.removeMessages(7);
        player.loadingView.setVisibility(View.GONE);
    }
}
