package com.pelvorix.fs.impl.video;

import android.media.MediaScannerConnection;

import com.pelvorix.android.pop.FexApplication;

import java.util.List;

/**
 * The device's videos as the media scanner knows them; new files are announced to it.
 */
public class VideoLibrary {
    private static final VideoLibrary instance = new VideoLibrary();

    private VideoLibrary() {
    }

    public static VideoLibrary getInstance() {
        return instance;
    }

    public void addFiles(List<String> paths) {
        MediaScannerConnection.scanFile(FexApplication.getInstance(), paths.toArray(new String[paths.size()]),
                null, null);
    }
}
