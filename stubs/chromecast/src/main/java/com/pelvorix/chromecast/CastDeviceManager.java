package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library's device manager (the cast device is not rebuilt):
// discovery never finds a device, so it is never connected and never calls its callback.

import com.pelvorix.android.pop.app.SlideshowCallback;

public class CastDeviceManager {
    private static CastDeviceManager instance;
    private SlideshowCallback callback;

    public static synchronized CastDeviceManager getInstance() {
        if (instance == null) {
            instance = new CastDeviceManager();
        }
        return instance;
    }

    /**
     * Told when a device connects or goes away.
     */
    public void setCallback(SlideshowCallback callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return false;
    }

    /**
     * Would show the picture at url on the device; there is none to show it on.
     */
    public void castImage(String url) {
    }

    /**
     * Ends the session with the device; there is none.
     */
    public void disconnect() {
    }
}
