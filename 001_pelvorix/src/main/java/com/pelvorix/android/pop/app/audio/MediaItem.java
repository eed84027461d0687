package com.pelvorix.android.pop.app.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;

/**
 * A playable file: its path and, once known, its title and artist.
 */
public class MediaItem {
    public String path;
    public String title;
    public String artist;

    public MediaItem(String path) {
        this.path = path;
    }

    /**
     * The cover picture embedded in the file, or null when it has none or can't be read.
     */
    public Bitmap loadAlbumArt(Context context) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(new File(path)));
            byte[] data = retriever.getEmbeddedPicture();
            return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
