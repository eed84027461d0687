package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.server.StreamServer;
import com.pelvorix.chromecast.ChromeCastConnectionListener;
import com.pelvorix.chromecast.ChromeCastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cast playback session: hands each media call on to the linked cast device, and tells the
 * registered SlideshowCallbacks when a device links (casting starts) or unlinks (it stops).
 */
public class CastPlaybackManager implements ChromeCastConnectionListener {
    private static CastPlaybackManager instance;

    private final ChromeCastHelper castHelper = new ChromeCastHelper();
    private final List<SlideshowCallback> callbacks = new ArrayList<SlideshowCallback>();
    private PlaylistManager playlist;

    public static synchronized CastPlaybackManager getInstance() {
        if (instance == null) {
            instance = new CastPlaybackManager();
            ChromeCastHelper.addConnectionListener(instance);
        }
        return instance;
    }

    public void addCallback(SlideshowCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(SlideshowCallback callback) {
        callbacks.remove(callback);
    }

    public PlaylistManager getPlaylist() {
        return playlist != null ? playlist : PlaylistManager.getInstance();
    }

    /**
     * Sends the item at url to the device; the playlist it belongs to, when given, is the one the
     * session plays.
     */
    public void load(String path, String url, String name, String mimeType, PlaylistManager playlist) {
        if (playlist != null) {
            this.playlist = playlist;
        }
        castHelper.load(url, name, mimeType);
    }

    public void play() {
        castHelper.play();
    }

    public void pause() {
        castHelper.pause();
    }

    public void seekTo(long position) {
        castHelper.seek(position);
    }

    public long getPosition() {
        return castHelper.getPosition();
    }

    public long getDuration() {
        return castHelper.getDuration();
    }

    public int getPlayerState() {
        return castHelper.getPlayerState();
    }

    /**
     * Why the remote player went idle: 1 when its media ended.
     */
    public int getIdleReason() {
        return castHelper.getIdleReason();
    }

    public void reset() {
        castHelper.stop();
        playlist = null;
    }

    @Override
    public void onConnected() {
        StreamServer.getInstance().start();
        for (SlideshowCallback callback : new ArrayList<SlideshowCallback>(callbacks)) {
            callback.onConnected();
            callback.onPlaybackStarted();
        }
    }

    @Override
    public void onConnectionFailed() {
    }

    @Override
    public void onConnectionSuspended() {
    }

    @Override
    public void onDisconnected() {
        for (SlideshowCallback callback : new ArrayList<SlideshowCallback>(callbacks)) {
            callback.onDisconnected();
            callback.onPlaybackStopped();
        }
    }
}
