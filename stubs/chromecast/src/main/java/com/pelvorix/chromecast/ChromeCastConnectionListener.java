package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library: told how the link to a cast device changes.
// ChromeCastHelper calls onConnected when the stand-in device is linked and onDisconnected when
// the link ends; the stand-in link neither fails nor is suspended.

public interface ChromeCastConnectionListener {
    void onConnected();

    void onConnectionFailed();

    void onConnectionSuspended();

    void onDisconnected();
}
