package com.pelvorix.android.pop.utils;

import com.pelvorix.android.util.Logger;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

/**
 * Sorts new files into the media kinds the libraries and the media store keep.
 */
public final class MediaFileUtils {
    private static final int AUDIO = 2;
    private static final int VIDEO = 4;
    private static final int IMAGE = 8;

    private MediaFileUtils() {
    }

    /**
     * Adds file to the list of its kind (by its name's MIME type) and its folder to folders;
     * returns the kind's flag, 0 for a file of no media kind.
     */
    public static int collectMediaFile(File file, List<String> audioPaths, List<String> videoPaths,
                                       List<String> imagePaths, List<String> folders) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        int flag;
        if (type == null) {
            return 0;
        } else if (type.startsWith("audio/")) {
            audioPaths.add(file.getAbsolutePath());
            flag = AUDIO;
        } else if (type.startsWith("video/")) {
            videoPaths.add(file.getAbsolutePath());
            flag = VIDEO;
        } else if (type.startsWith("image/")) {
            imagePaths.add(file.getAbsolutePath());
            flag = IMAGE;
        } else {
            return 0;
        }
        String folder = file.getParent();
        if (folder != null && !folders.contains(folder)) {
            folders.add(folder);
        }
        return flag;
    }

    public static void reportMediaStoreError() {
        Logger.e("MediaFileUtils", "The media store could not be updated");
    }
}
