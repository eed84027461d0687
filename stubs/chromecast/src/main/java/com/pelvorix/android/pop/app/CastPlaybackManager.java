package com.pelvorix.android.pop.app;

import com.pelvorix.android.pop.app.audio.PlaylistManager;

// Stand-in for the Chromecast playback session (the cast device is not rebuilt): there is never a
// device, so the remote player stays idle (state 1) with nothing loaded, and the play queue is the
// app's own.

public class CastPlaybackManager {
    private static final int STATE_IDLE = 1;
    private static CastPlaybackManager instance;

    public static synchronized CastPlaybackManager getInstance() {
        if (instance == null) {
            instance = new CastPlaybackManager();
        }
        return instance;
    }

    public PlaylistManager getPlaylist() {
        return PlaylistManager.getInstance();
    }

    /**
     * Would send the stream to the device; without one nothing is loaded.
     */
    public void load(String path, String url, String name, String mimeType, PlaylistManager playlist) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void seekTo(long position) {
    }

    public long getPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    public int getPlayerState() {
        return STATE_IDLE;
    }

    /**
     * Why the remote player went idle; 0, none, as it never played.
     */
    public int getIdleReason() {
        return 0;
    }

    public void reset() {
    }
}
