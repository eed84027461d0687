package com.pelvorix.fs.task;

import com.pelvorix.fs.FileItem;

import java.util.List;

/**
 * What listing a folder gave: its items, or the error that stopped it.
 */
public class FileListResult {
    public final String path;
    public final List<FileItem> files;
    public final boolean hasError;
    public final Exception error;

    public FileListResult(String path, List<FileItem> files, Exception error) {
        this.path = path;
        this.files = files;
        this.error = error;
        this.hasError = error != null;
    }
}
