package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library's media session: without a device it is never
// active.

public class CastSession {
    public boolean isActive() {
        return false;
    }
}
