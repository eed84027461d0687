/*
 * While casting, shows the Chromecast notification if the cast state is non-negative and
 * notifications are enabled. During local playback it records whether the video was playing and
 * then pauses it.
 */
package com.pelvorix.android.pop.app;

import com.pelvorix.android.ui.notification.ChromeCastPlayerNotificationHelper;

class PlaybackStateChecker implements Runnable {
    final PopVideoPlayer player;

    PlaybackStateChecker(PopVideoPlayer player) {
        this.player = player;
    }

    public void run() {
        if (!player.isLocalPlayback()) {
            if(player.castHelper.getState() >= 0 && player.castNotificationEnabled) {
                ChromeCastPlayerNotificationHelper helper = ChromeCastPlayerNotificationHelper.getInstance();
                helper.showNotification();
            }
		}
        else {
            try {
                // wasPlaying is set only when the video is playing. A video that is not playing
                // sets wasPaused and leaves wasPlaying as it was, and PlayerMenuToggleListener
                // later reads that value.
                if (player.videoView.isPlaying()) {
                    player.wasPlaying = true;
                    player.wasPaused = false;
                } else {
                    player.wasPaused = true;
                }
                player.videoView.pause();
            } catch (Exception e) {
            }
        }
    }
}
