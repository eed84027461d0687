package com.pelvorix.fs.impl.image;

import android.media.MediaScannerConnection;

import com.pelvorix.android.pop.FexApplication;

import java.util.List;

/**
 * The device's pictures as the media scanner knows them; new files are announced to it.
 */
public class ImageLibrary {
    private static final ImageLibrary instance = new ImageLibrary();

    private ImageLibrary() {
    }

    public static ImageLibrary getInstance() {
        return instance;
    }

    public void addFiles(List<String> paths) {
        MediaScannerConnection.scanFile(FexApplication.getInstance(), paths.toArray(new String[paths.size()]),
                null, null);
    }
}
