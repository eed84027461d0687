package com.pelvorix.android.pop.app;

import android.media.MediaPlayer;

class TrackErrorListener implements MediaPlayer.OnErrorListener {
    final AudioPlayerService service;

    TrackErrorListener(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        service.onTrackError();
        // handled: no completion follows
        return true;
    }
}
