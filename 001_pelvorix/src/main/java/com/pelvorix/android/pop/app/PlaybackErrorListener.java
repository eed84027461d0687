/*
 * Reports a failed video: the loading view is hidden and a dialog with the error title and text is
 * shown.
 */
package com.pelvorix.android.pop.app;

import android.media.MediaPlayer;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;

/**
 * A video that can't be opened or played says so.
 */
class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    final PopVideoPlayer player;

    PlaybackErrorListener(PopVideoPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        player.loadingView.setVisibility(View.GONE);
        new DialogBuilder(player).setTitle(R.string.media_playback_error_title)
                .setMessage(R.string.media_playback_error_text)
                .setPositiveButton(R.string.confirm_ok, null).show();
        // Returning true tells MediaPlayer the error is handled, so it does not go on to call the
        // completion listener.
        return true;
    }
}
