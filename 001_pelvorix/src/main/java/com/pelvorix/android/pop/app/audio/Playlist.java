package com.pelvorix.android.pop.app.audio;

import com.pelvorix.android.util.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * An ordered list of tracks. A saved playlist is an .m3u file in PlaylistManager's folder, named
 * after the playlist; an unsaved one lives only in memory until it is named and saved.
 */
public class Playlist {
    private static final String EXTENSION = ".m3u";

    private String name;
    private int titleResId = -1;
    private final List<Track> items = new ArrayList<Track>();
    private File file;

    public Playlist(String name) {
        this.name = name;
    }

    /**
     * An unnamed playlist whose title is a string resource.
     */
    public Playlist(int titleResId) {
        this.titleResId = titleResId;
    }

    static boolean isPlaylistFile(File file) {
        return file.isFile() && file.getName().toLowerCase().endsWith(EXTENSION);
    }

    /**
     * Reads a saved playlist: one path a line, lines starting with # are comments.
     */
    static Playlist load(File file) throws IOException {
        String fileName = file.getName();
        Playlist playlist = new Playlist(fileName.substring(0, fileName.length() - EXTENSION.length()));
        playlist.file = file;
        BufferedReader reader = new BufferedReader(new FileReader(file));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.length() > 0 && !line.startsWith("#")) {
                    playlist.add(line);
                }
            }
        } finally {
            reader.close();
        }
        return playlist;
    }

    public String getTitle() {
        return name;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isUnsaved() {
        return file == null;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Track> getItems() {
        return items;
    }

    public void add(String path) {
        Track track = new Track(path);
        track.index = items.size();
        items.add(track);
    }

    public void remove(Track track) {
        if (items.remove(track)) {
            renumber();
            saveIfSaved();
        }
    }

    public void moveItem(Track track, int position) {
        if (items.remove(track)) {
            items.add(Math.max(0, Math.min(position, items.size())), track);
            renumber();
            saveIfSaved();
        }
    }

    /**
     * Writes the playlist to its file, named after the playlist.
     */
    public void save() {
        File dir = PlaylistManager.getInstance().getDirectory();
        dir.mkdirs();
        File target = new File(dir, name + EXTENSION);
        try {
            Writer writer = new FileWriter(target);
            try {
                writer.write("#EXTM3U\n");
                for (Track track : items) {
                    writer.write(track.path);
                    writer.write('\n');
                }
            } finally {
                writer.close();
            }
            file = target;
        } catch (IOException e) {
            Logger.e("Playlist", "can't save " + target, e);
        }
    }

    /**
     * A saved playlist's file is renamed with it.
     */
    public void rename(String newName) {
        if (file != null) {
            File target = new File(file.getParentFile(), newName + EXTENSION);
            if (!file.renameTo(target)) {
                Logger.e("Playlist", "can't rename " + file + " to " + target);
                return;
            }
            file = target;
        }
        name = newName;
    }

    private void saveIfSaved() {
        if (file != null) {
            save();
        }
    }

    private void renumber() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).index = i;
        }
    }
}
