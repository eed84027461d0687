package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library: told how the link to a cast device changes. No
// device is ever found here, so nothing calls it.

public interface ChromeCastConnectionListener {
    void onConnected();

    void onConnectionFailed();

    void onConnectionSuspended();

    void onDisconnected();
}
