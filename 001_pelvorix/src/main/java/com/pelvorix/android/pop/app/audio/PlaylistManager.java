package com.pelvorix.android.pop.app.audio;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Logger;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.music.MusicFileSystem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * The saved playlists, and the play queue: the current playlist, the current track in it, which
 * tracks were played, and the repeat (0 off, 1 one track, 2 all) and shuffle (0 off, 1 on) modes.
 */
public class PlaylistManager {
    private static PlaylistManager instance;

    private final List<Playlist> playlists = new ArrayList<Playlist>();
    private final List<PlaylistLoadListener> loadListeners = new ArrayList<PlaylistLoadListener>();
    private final Random random = new Random();
    private Playlist current;
    // kept as the track, not its index, so it stays current while the playlist is reordered
    private Track currentTrack;
    private final List<Track> played = new ArrayList<Track>();
    // the tracks played before the current one, latest last
    private final LinkedList<Track> history = new LinkedList<Track>();
    private int repeatMode;
    private int shuffleMode;

    public static synchronized PlaylistManager getInstance() {
        if (instance == null) {
            instance = new PlaylistManager();
            instance.reload();
        }
        return instance;
    }

    File getDirectory() {
        return new File(AppConstants.DATA_DIR, "playlists");
    }

    /**
     * Reads the saved playlists from their folder and tells the listeners.
     */
    public void reload() {
        List<Playlist> loaded = new ArrayList<Playlist>();
        File[] files = getDirectory().listFiles();
        if (files != null) {
            for (File file : files) {
                if (Playlist.isPlaylistFile(file)) {
                    try {
                        loaded.add(Playlist.load(file));
                    } catch (IOException e) {
                        Logger.e("PlaylistManager", "can't read " + file, e);
                    }
                }
            }
        }
        List<PlaylistLoadListener> listeners;
        synchronized (this) {
            playlists.clear();
            playlists.addAll(loaded);
            listeners = new ArrayList<PlaylistLoadListener>(loadListeners);
        }
        for (PlaylistLoadListener listener : listeners) {
            listener.onLoaded();
        }
    }

    public synchronized List<Playlist> getPlaylists() {
        return new ArrayList<Playlist>(playlists);
    }

    public synchronized boolean exists(String name) {
        for (Playlist playlist : playlists) {
            if (name.equalsIgnoreCase(playlist.getTitle())) {
                return true;
            }
        }
        return new File(getDirectory(), name + ".m3u").exists();
    }

    /**
     * Whether the "all songs" playlist has been made.
     */
    public boolean hasPlaylist() {
        return exists(FexApplication.getInstance().getString(R.string.all_songs));
    }

    /**
     * Makes the "all songs" playlist of the songs on the storage volumes, saves it and reads the
     * saved playlists again. Runs off the UI thread.
     */
    public void createPlaylist() {
        Playlist playlist = new Playlist(FexApplication.getInstance().getString(R.string.all_songs));
        MusicFileSystem music = MusicFileSystem.getInstance();
        try {
            for (FileItem song : music.listFiles(music.toFileItem("music://"), null)) {
                playlist.add(song.getAbsolutePath());
            }
        } catch (FileSystemException e) {
            Logger.e("PlaylistManager", "can't list the songs", e);
        }
        playlist.save();
        reload();
    }

    public synchronized void addLoadListener(PlaylistLoadListener listener) {
        loadListeners.add(listener);
    }

    public synchronized void removeLoadListener(PlaylistLoadListener listener) {
        loadListeners.remove(listener);
    }

    public synchronized Playlist getCurrentPlaylist() {
        return current;
    }

    /**
     * Makes the playlist the one played, from no current track; false for null or the same one.
     */
    public synchronized boolean setCurrentPlaylist(Playlist playlist) {
        if (playlist == null || playlist == current) {
            return false;
        }
        current = playlist;
        reset();
        return true;
    }

    public synchronized boolean isReady() {
        return current != null;
    }

    public synchronized int size() {
        return current == null ? 0 : current.getItems().size();
    }

    public synchronized boolean isValidIndex(int index) {
        return index >= 0 && index < size();
    }

    public synchronized int getCurrentIndex() {
        return current == null || currentTrack == null ? -1 : current.getItems().indexOf(currentTrack);
    }

    public synchronized Track getCurrentItem() {
        return getCurrentIndex() >= 0 ? currentTrack : null;
    }

    /**
     * An index outside the playlist leaves no current track.
     */
    public synchronized void setCurrent(int index) {
        Track next = isValidIndex(index) ? current.getItems().get(index) : null;
        if (currentTrack != null && next != currentTrack) {
            if (!history.isEmpty() && history.getLast() == next) {
                history.removeLast();
            } else {
                history.add(currentTrack);
            }
        }
        currentTrack = next;
    }

    public synchronized void setPlayed(int index, boolean isPlayed) {
        if (!isValidIndex(index)) {
            return;
        }
        Track track = current.getItems().get(index);
        played.remove(track);
        if (isPlayed) {
            played.add(track);
        }
    }

    /**
     * Forgets the current track, which tracks were played and the history.
     */
    public synchronized void reset() {
        currentTrack = null;
        played.clear();
        history.clear();
    }

    public synchronized int getNextIndex() {
        int size = size();
        int currentIndex = getCurrentIndex();
        if (size == 0) {
            return -1;
        }
        if (repeatMode == 1 && isValidIndex(currentIndex)) {
            return currentIndex;
        }
        if (shuffleMode == 1) {
            List<Integer> unplayed = new ArrayList<Integer>();
            for (int i = 0; i < size; i++) {
                if (i != currentIndex && !played.contains(current.getItems().get(i))) {
                    unplayed.add(i);
                }
            }
            if (unplayed.isEmpty()) {
                if (repeatMode != 2) {
                    return -1;
                }
                played.clear();
                return random.nextInt(size);
            }
            return unplayed.get(random.nextInt(unplayed.size()));
        }
        if (currentIndex + 1 < size) {
            return currentIndex + 1;
        }
        return repeatMode == 2 ? 0 : -1;
    }

    public synchronized int getPreviousIndex() {
        int size = size();
        int currentIndex = getCurrentIndex();
        if (size == 0) {
            return -1;
        }
        if (repeatMode == 1 && isValidIndex(currentIndex)) {
            return currentIndex;
        }
        if (shuffleMode == 1) {
            return getLastIndex();
        }
        if (currentIndex > 0) {
            return currentIndex - 1;
        }
        return repeatMode == 2 ? size - 1 : -1;
    }

    /**
     * The index of the track played before the current one, -1 when there was none.
     */
    public synchronized int getLastIndex() {
        while (!history.isEmpty()) {
            int index = current.getItems().indexOf(history.getLast());
            if (index >= 0) {
                return index;
            }
            history.removeLast();
        }
        return -1;
    }

    public synchronized int getRepeatMode() {
        return repeatMode;
    }

    public synchronized void setRepeatMode(int mode) {
        repeatMode = mode;
    }

    public synchronized int getShuffleMode() {
        return shuffleMode;
    }

    public synchronized void setShuffleMode(int mode) {
        shuffleMode = mode;
    }

    public void addItems(List<MediaItem> items) {
        List<String> paths = new ArrayList<String>();
        for (MediaItem item : items) {
            paths.add(item.path);
        }
        addPaths(paths);
    }

    /**
     * Adds the files to the current playlist, or to a new unsaved one if there is none.
     */
    public synchronized void addPaths(List<String> paths) {
        if (current == null) {
            setCurrentPlaylist(new Playlist(null));
        }
        for (String path : paths) {
            current.add(path);
        }
    }

    /**
     * Takes tracks out of a playlist; a removed current track leaves none current.
     */
    public synchronized void remove(Playlist playlist, List<Track> tracks) {
        for (Track track : tracks) {
            if (playlist == current) {
                played.remove(track);
                history.remove(track);
            }
            playlist.remove(track);
        }
    }
}
