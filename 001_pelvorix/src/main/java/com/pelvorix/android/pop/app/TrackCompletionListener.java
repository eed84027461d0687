package com.pelvorix.android.pop.app;

import android.media.MediaPlayer;

class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayerService service;

    TrackCompletionListener(AudioPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        service.onTrackCompleted();
    }
}
