package com.pelvorix.fs.impl.audio;

import android.media.MediaScannerConnection;

import com.pelvorix.android.pop.FexApplication;

import java.util.List;

/**
 * The device's music as the media scanner knows them; new files are announced to it.
 */
public class AudioLibrary {
    private static final AudioLibrary instance = new AudioLibrary();

    private AudioLibrary() {
    }

    public static AudioLibrary getInstance() {
        return instance;
    }

    public void addFiles(List<String> paths) {
        MediaScannerConnection.scanFile(FexApplication.getInstance(), paths.toArray(new String[paths.size()]),
                null, null);
    }
}
