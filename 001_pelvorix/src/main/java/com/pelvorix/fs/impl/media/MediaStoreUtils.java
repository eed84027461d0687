package com.pelvorix.fs.impl.media;

import android.content.ContentResolver;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import com.pelvorix.android.pop.FexApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the system media store in step with files the app added or took away.
 */
public final class MediaStoreUtils {
    private MediaStoreUtils() {
    }

    /**
     * Takes the entries of these files out of the media store.
     */
    public static void removeFiles(List<String> paths) throws MediaStoreInsertException {
        ContentResolver resolver = FexApplication.getInstance().getContentResolver();
        try {
            for (String path : paths) {
                resolver.delete(MediaStore.Files.getContentUri("external"),
                        MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            }
        } catch (RuntimeException e) {
            throw new MediaStoreInsertException(e);
        }
    }

    /**
     * Has the media scanner add the files directly in these folders; callback (may be null)
     * hears of each.
     */
    public static void insertFiles(List<String> folders, MediaScannerConnection.OnScanCompletedListener callback)
            throws MediaStoreInsertException {
        List<String> paths = new ArrayList<String>();
        for (String folder : folders) {
            File[] files = new File(folder).listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        paths.add(file.getAbsolutePath());
                    }
                }
            }
        }
        if (paths.isEmpty()) {
            return;
        }
        try {
            MediaScannerConnection.scanFile(FexApplication.getInstance(), paths.toArray(new String[paths.size()]),
                    null, callback);
        } catch (RuntimeException e) {
            throw new MediaStoreInsertException(e);
        }
    }
}
