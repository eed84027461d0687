package com.pelvorix.android.pop.app.imageviewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

/**
 * The one place the viewer decodes pictures.
 */
public class BitmapManager {
    private static BitmapManager instance;

    public static synchronized BitmapManager getInstance() {
        if (instance == null) {
            instance = new BitmapManager();
        }
        return instance;
    }

    /**
     * The descriptor's position is left as it was, so it can be decoded again (bounds first).
     */
    public Bitmap decodeFileDescriptor(FileDescriptor fd, BitmapFactory.Options options) {
        return BitmapFactory.decodeFileDescriptor(fd, null, options);
    }
}
