package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library: told the cast device's player state (1 idle,
// 2 playing, 3 paused, 4 buffering, -1001 media the device can't stream).

public interface RemoteMediaPlayerListener {
    void onStatusUpdated(int status);
}
