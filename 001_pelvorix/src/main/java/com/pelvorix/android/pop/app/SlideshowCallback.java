package com.pelvorix.android.pop.app;

/**
 * Events of a cast session: a device connects or disconnects, playback on it starts or stops.
 * Each listener takes the events it cares about; the others do nothing.
 */
public interface SlideshowCallback {
    default void onConnected() {
    }

    default void onDisconnected() {
    }

    default void onPlaybackStarted() {
    }

    default void onPlaybackStopped() {
    }
}
