package com.pelvorix.fs.task;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;

import java.util.List;

/**
 * A copy that takes each source away once it is at its target.
 */
public class FileMoveTask extends FileCopyTask {
    /**
     * Moves the sources into targetDir under their own names.
     */
    public FileMoveTask(FileManager fileManager, List<FileItem> sources, FileItem targetDir) {
        super(fileManager, sources, targetDir);
        setDeleteSource(true);
    }

    /**
     * Each item goes to its own target path.
     */
    public FileMoveTask(FileManager fileManager, List<CopyItem> items) {
        super(fileManager, items);
        setDeleteSource(true);
    }
}
