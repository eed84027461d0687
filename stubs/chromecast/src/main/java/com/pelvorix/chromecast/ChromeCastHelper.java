package com.pelvorix.chromecast;

// Stand-in for the Chromecast sender library's device discovery and link (the cast device is not
// rebuilt): no device is ever found, so there is never a link and volume keys have nothing to act
// on.

public class ChromeCastHelper {
    /**
     * getState when no cast device is linked.
     */
    public static final int STATE_NO_DEVICE = -1;

    private final CastSession session = new CastSession();

    /**
     * The link's state: 0 and up while a device is linked, STATE_NO_DEVICE otherwise.
     */
    public int getState() {
        return STATE_NO_DEVICE;
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    public void volumeUp() {
    }

    public void volumeDown() {
    }

    /**
     * The cast devices found on the network: none.
     */
    public String[] getDeviceNames() {
        return new String[0];
    }

    public CastSession getSession() {
        return session;
    }
}
