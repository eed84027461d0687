package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library's media session: active while the stand-in device
// is linked.

public class CastSession {
    public boolean isActive() {
        return ChromeCastHelper.connected;
    }
}
