/*
 * A single shared instance: load reads the media's whole stream on a background thread and only
 * then plays, with the position counted from the uptime clock. Each state change is posted to
 * ChromeCastHelper on the main looper, and a delayed check switches to idle when the duration is
 * reached.
 */
package com.pelvorix.chromecast;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

// Stand-in for a cast device on the network (the device is not rebuilt): one device that plays
// what it is given. It fetches the media's stream URL as a device would (so the stream is really
// served), reads its length with the platform's media retriever, and keeps its player's state
// (1 idle, 2 playing, 3 paused, 4 buffering, -1001 media it can't stream), position and volume,
// telling the library's player listeners of each change on the main thread.

public class CastDevice {
    public static final String NAME = "Stand-in cast device";

    private static final CastDevice instance = new CastDevice();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable endCheck = new Runnable() {
        public void run() {
            if (state == 2 && duration > 0 && getPosition() >= duration) {
                position = duration;
                idleReason = 1;
                setState(1);
            }
        }
    };
    private String url;
    private long bytesFetched;
    private long duration;
    private long position;
    private long startedAt;
    private int state = 1;
    private int idleReason;
    private int volume = 5;
    private int loads;

    public static CastDevice getInstance() {
        return instance;
    }

    synchronized void load(String url) {
        this.url = url;
        final int load = ++loads;
        bytesFetched = 0;
        duration = 0;
        position = 0;
        idleReason = 0;
        setState(4);
        // A real receiver starts playing while it buffers; this one stays in state 4 until the
        // whole stream has been read.
        new Thread("cast-device-fetch") {
            public void run() {
                fetch(url, load);
            }
        }.start();
    }

    private void fetch(String url, int load) {
        long count = 0;
        long length = 0;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[16384];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    count += n;
                }
            } finally {
                connection.disconnect();
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(url, new HashMap<String, String>());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                length = value == null ? 0 : Long.parseLong(value);
            } catch (RuntimeException e) {
                length = 0;
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    // nothing to free
                }
            }
        } catch (Exception e) {
            count = -1;
        }
        synchronized (this) {
            if (load != loads) {
                return;
            }
            bytesFetched = count;
            if (count < 0) {
                setState(-1001);
                state = 1;
                return;
            }
            duration = length;
            startedAt = SystemClock.uptimeMillis();
            setState(2);
        }
    }

    synchronized void play() {
        if (state == 3 || (state == 1 && url != null && bytesFetched >= 0)) {
            startedAt = SystemClock.uptimeMillis();
            setState(2);
        }
    }

    synchronized void pause() {
        if (state == 2) {
            position = getPosition();
            setState(3);
        }
    }

    synchronized void seek(long to) {
        position = Math.max(0, duration > 0 ? Math.min(to, duration) : to);
        startedAt = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    synchronized void stop() {
        url = null;
        position = 0;
        loads++;
        idleReason = 2;
        setState(1);
    }

    public synchronized long getPosition() {
        if (state != 2) {
            return position;
        }
        long now = position + SystemClock.uptimeMillis() - startedAt;
        return duration > 0 ? Math.min(now, duration) : now;
    }

    synchronized long getDuration() {
        return duration;
    }

    synchronized int getState() {
        return state;
    }

    synchronized int getIdleReason() {
        return idleReason;
    }

    public synchronized String getUrl() {
        return url;
    }

    /**
     * Bytes of the current media's stream the device has read; -1 when it could not be fetched.
     */
    public synchronized long getBytesFetched() {
        return bytesFetched;
    }

    public synchronized int getVolume() {
        return volume;
    }

    synchronized void changeVolume(int step) {
        volume = Math.max(0, Math.min(10, volume + step));
    }

    private void setState(final int newState) {
        if (newState == 2) {
            scheduleEnd();
        }
        state = newState;
        handler.post(new Runnable() {
            public void run() {
                ChromeCastHelper.notifyStatus(newState);
            }
        });
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endCheck);
        if (duration > 0) {
            handler.postDelayed(endCheck, Math.max(0, duration - position));
        }
    }
}
