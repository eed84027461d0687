/*
 * Adapts the cast session to MediaController's player interface by forwarding each control call to
 * CastPlaybackManager. Positions and durations arrive as long and are narrowed to int, so values
 * beyond the int range wrap.
 */
package com.pelvorix.android.pop.app;

import android.widget.MediaController;

/**
 * The cast controller's player: the video on the cast device.
 */
class CastMediaControl implements MediaController.MediaPlayerControl {
    final CastPlaybackManager cast;

    CastMediaControl(CastPlaybackManager cast) {
        this.cast = cast;
    }

    @Override
    public void start() {
        cast.play();
    }

    @Override
    public void pause() {
        cast.pause();
    }

    @Override
    public int getDuration() {
        return (int) cast.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return (int) cast.getPosition();
    }

    @Override
    public void seekTo(int position) {
        cast.seekTo(position);
    }

    @Override
    public boolean isPlaying() {
        // Only player state 2 counts as playing; every other state reads as not playing.
        return cast.getPlayerState() == 2;
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 percent buffered in player state 4 and fully buffered in every other state.
        return cast.getPlayerState() == 4 ? 0 : 100;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
