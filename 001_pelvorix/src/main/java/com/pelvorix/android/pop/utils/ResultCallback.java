package com.pelvorix.android.pop.utils;

import com.pelvorix.fs.FileItem;

import java.util.List;

/**
 * Gets the files a file action has worked on.
 */
public interface ResultCallback {
    void onFilesLoaded(List<FileItem> files);
}
