package com.pelvorix.chromecast;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the Chromecast sender library's device discovery, link and remote media player
// (the cast device is not rebuilt): it finds the one stand-in device (CastDevice), links to it
// when chosen, hands media calls on to it and tells the registered listeners of link and player
// state changes. Like the library, the link is shared by the whole process.

public class ChromeCastHelper {
    /**
     * getState when no cast device is linked.
     */
    public static final int STATE_NO_DEVICE = -1;

    static boolean connected;
    private static final List<ChromeCastConnectionListener> connectionListeners = new ArrayList<ChromeCastConnectionListener>();
    private static final List<RemoteMediaPlayerListener> playerListeners = new ArrayList<RemoteMediaPlayerListener>();

    private final CastSession session = new CastSession();

    public static synchronized void addConnectionListener(ChromeCastConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public static synchronized void removeConnectionListener(ChromeCastConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public static synchronized void addPlayerListener(RemoteMediaPlayerListener listener) {
        playerListeners.add(listener);
    }

    public static synchronized void removePlayerListener(RemoteMediaPlayerListener listener) {
        playerListeners.remove(listener);
    }

    static void notifyStatus(int status) {
        for (RemoteMediaPlayerListener listener : copy(playerListeners)) {
            listener.onStatusUpdated(status);
        }
    }

    private static synchronized <T> List<T> copy(List<T> list) {
        return new ArrayList<T>(list);
    }

    /**
     * The link's state: 0 while a device is linked, STATE_NO_DEVICE otherwise.
     */
    public int getState() {
        return connected ? 0 : STATE_NO_DEVICE;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Links to the device at index of getDeviceNames.
     */
    public void connect(int index) {
        if (index != 0 || connected) {
            return;
        }
        connected = true;
        for (ChromeCastConnectionListener listener : copy(connectionListeners)) {
            listener.onConnected();
        }
    }

    public void disconnect() {
        if (!connected) {
            return;
        }
        connected = false;
        for (ChromeCastConnectionListener listener : copy(connectionListeners)) {
            listener.onDisconnected();
        }
        CastDevice.getInstance().stop();
    }

    public void volumeUp() {
        CastDevice.getInstance().changeVolume(1);
    }

    public void volumeDown() {
        CastDevice.getInstance().changeVolume(-1);
    }

    /**
     * The cast devices found on the network: the stand-in device.
     */
    public String[] getDeviceNames() {
        return new String[]{CastDevice.NAME};
    }

    public CastSession getSession() {
        return session;
    }

    public void load(String url, String title, String mimeType) {
        if (connected) {
            CastDevice.getInstance().load(url);
        }
    }

    public void play() {
        CastDevice.getInstance().play();
    }

    public void pause() {
        CastDevice.getInstance().pause();
    }

    public void seek(long position) {
        CastDevice.getInstance().seek(position);
    }

    public void stop() {
        CastDevice.getInstance().stop();
    }

    public long getPosition() {
        return CastDevice.getInstance().getPosition();
    }

    public long getDuration() {
        return CastDevice.getInstance().getDuration();
    }

    /**
     * The remote player's state: 1 idle, 2 playing, 3 paused, 4 buffering.
     */
    public int getPlayerState() {
        return CastDevice.getInstance().getState();
    }

    /**
     * Why the player went idle: 1 the media ended, 2 it was stopped, 0 none.
     */
    public int getIdleReason() {
        return CastDevice.getInstance().getIdleReason();
    }
}
