/*
 * Message loop of the video player that dispatches on what. Message 1 pauses and 2 loads and
 * starts the intent's video. Messages 3 and 4 hide and show the controller, 5 and 6 show and hide
 * the cast controller, and 7 and 8 show and hide the loading view. Message 9 is a once-a-second
 * watchdog that toggles the loading view based on playback progress.
 */
package com.pelvorix.android.pop.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class VideoPlayerHandler extends Handler {
    final PopVideoPlayer player;

    VideoPlayerHandler(PopVideoPlayer player) {
        this.player = player;
    }

    public synchronized void handleMessage(Message message) {
        if (message.what == 1) {
            if (player.videoView.isPlaying()) {
                player.videoView.pause();
            }
        } else if (message.what == 2) {
            // Message 2 never loads a local video while remoteOnly is set.
            if (player.remoteOnly) return;
            try {
                player.videoView.setVideoURI(player.getIntent().getData());
                player.startVideo();
                // The loading view stays up until VideoPreparedListener marks the player prepared.
                if (!player.prepared) {
                    player.loadingView.setVisibility(View.VISIBLE);
                }
                // arg1 carries a start position passed to seekTo; 0 or less plays from the
                // beginning.
                int i = message.arg1;
                if (i > 0) {
                    player.videoView.seekTo(message.arg1);
                }
                if ((message.arg2 == 1) && ("Market".startsWith("Spreadtrum"))) {
                    player.videoView.pause();
                    player.mediaController.invalidate();
                    Message showMessage = player.handler.obtainMessage(4);
                    player.handler.sendMessageDelayed(showMessage, 100L);
                    message.arg1 = 1;
                }
                if (message.arg1 == 0) {
                    String uri = player.getIntent().getData().toString();
                    if (uri.endsWith("3gpp")) {
                        // hidden again after the controller's delay
                        player.showController();
                    }
                }
            } catch (Exception e) {
            }
        } else if (message.what == 3) {
            player.mediaController.hide();
        } else if (message.what == 4) {
            player.showController();
        } else if (message.what == 5) {
            // This runs only while casting and while the activity is not finishing. The cast
            // controller is shown again when it is hidden or the cast session is inactive, and it
            // is refreshed in every case.
            if ((!player.isLocalPlayback()) && (player.castController != null)) {
                if (!player.isFinishing()) {
                    if ((!player.castController.isShown()) || (!player.castSession.isActive())) {
                        player.castController.show(0);
                    }
                    player.refreshCastController();
                }
            }
        } else if (message.what == 6) {
            if (player.castController != null) {
                player.castController.hide();
            }
        } else if (message.what == 7) {
            player.loadingView.setVisibility(View.VISIBLE);
        } else if (message.what == 8) {
            player.loadingView.setVisibility(View.GONE);
        } else if (message.what == 9) {
            // Progress since the last tick hides the loading view unless the view reports
            // buffering. If the position stays at, say, 5000 for more than 2000 ms, the loading
            // view shows when the video is buffering or playing, so a paused video keeps it
            // hidden.
            long l = player.videoView.getCurrentPosition();
            if (l != player.lastPosition) {
                if (!player.videoView.isBuffering()) {
                    if (player.loadingView.getVisibility() == View.VISIBLE) {
                        player.loadingView.setVisibility(View.GONE);
                    }
                }
                player.lastPositionTime = System.currentTimeMillis();
                player.lastPosition = l;
            } else {
                if (System.currentTimeMillis() - player.lastPositionTime > 2000L) {
                    if (player.videoView.isBuffering()) {
                        player.loadingView.setVisibility(View.VISIBLE);
                    } else {
                        if (player.videoView.isPlaying()) {
                            player.loadingView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Each message 9 schedules one more a second later, so a single message keeps the
            // watchdog running, and every extra message 9 sent starts another chain.
            Message checkMessage = player.handler.obtainMessage(9);
            player.handler.sendMessageDelayed(checkMessage, 1000L);
        }
    }
}
