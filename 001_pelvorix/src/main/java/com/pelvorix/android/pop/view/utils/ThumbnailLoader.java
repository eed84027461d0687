package com.pelvorix.android.pop.view.utils;

import android.content.Context;

import java.io.File;

/**
 * The thumbnails kept in the app's cache folder.
 */
public class ThumbnailLoader {

    /**
     * Deletes every cached thumbnail.
     */
    public static void clean(Context context) {
        delete(new File(context.getCacheDir(), "thumbnails"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
