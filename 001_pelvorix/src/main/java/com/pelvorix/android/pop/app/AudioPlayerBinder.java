package com.pelvorix.android.pop.app;

import android.os.Binder;

/**
 * What AudioPlayerService hands to the activities bound to it.
 */
class AudioPlayerBinder extends Binder {
    final AudioPlayerService service;

    AudioPlayerBinder(AudioPlayerService service) {
        this.service = service;
    }

    AudioPlayerService getService() {
        return service;
    }
}
