package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.prp.R;

/**
 * Follows the playback for the player. Calls may come from any thread, so each one is passed on as
 * message 4 (arg1 the play state: 0 stopped, 1 playing, 2 paused, -1 unchanged; arg2 the index).
 */
class PlayerPlaybackListener implements PlaybackListener {
    final PopAudioPlayer player;

    PlayerPlaybackListener(PopAudioPlayer player) {
        this.player = player;
    }

    private void post(int state, int index) {
        player.uiHandler.obtainMessage(4, state, index).sendToTarget();
    }

    @Override
    public void onIndexChanged(int index) {
        post(-1, index);
    }

    @Override
    public void onPlay(int index) {
        post(1, index);
    }

    @Override
    public void onPause(int index) {
        post(2, index);
    }

    @Override
    public void onStop(int index) {
        post(0, index);
    }

    @Override
    public void onComplete(int index) {
        post(0, index);
    }

    @Override
    public void onReset() {
        post(0, -1);
    }

    @Override
    public void onError(int index) {
        post(0, index);
        player.showToast(R.string.cannot_play_audio);
    }

    @Override
    public void onBuffering(int index) {
        post(2, index);
    }
}
