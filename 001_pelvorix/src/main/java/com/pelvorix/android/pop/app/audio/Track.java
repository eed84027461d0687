package com.pelvorix.android.pop.app.audio;

import android.media.MediaMetadataRetriever;

import com.pelvorix.fs.util.SizeFormatter;

import java.io.File;

/**
 * A song in a playlist. Its tags and size are read by loadDetails, off the UI thread.
 */
public class Track extends MediaItem {
    /**
     * Zero-based position in its playlist.
     */
    public int index;
    /**
     * Artist and album, as shown under the title; null until the details are read.
     */
    public String description;
    public long size = -1;
    private volatile boolean detailsLoaded;

    public Track(String path) {
        super(path);
    }

    public void loadDetails() {
        File file = new File(path);
        size = file.length();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            artist = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            String album = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            if (artist != null && album != null) {
                description = artist + " - " + album;
            } else {
                description = artist != null ? artist : album;
            }
        } catch (RuntimeException e) {
            // an unreadable file keeps its file name as title
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
        detailsLoaded = true;
    }

    public boolean hasDetails() {
        return detailsLoaded;
    }

    public String getSizeText() {
        return size < 0 ? "" : SizeFormatter.formatSize(size);
    }
}
