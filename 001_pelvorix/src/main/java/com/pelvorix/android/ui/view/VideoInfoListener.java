package com.pelvorix.android.ui.view;

import android.media.MediaPlayer;

/**
 * Turns the player's buffering start and end into the view's buffering state.
 */
class VideoInfoListener implements MediaPlayer.OnInfoListener {
    final ESVideoView videoView;

    VideoInfoListener(ESVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            videoView.setBuffering(true);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            videoView.setBuffering(false);
        }
        return false;
    }
}
