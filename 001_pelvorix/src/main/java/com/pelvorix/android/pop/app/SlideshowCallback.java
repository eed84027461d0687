package com.pelvorix.android.pop.app;

/**
 * Told when the cast device that shows the slideshow connects and when it goes away.
 */
public interface SlideshowCallback {
    void onConnected();

    void onDisconnected();
}
