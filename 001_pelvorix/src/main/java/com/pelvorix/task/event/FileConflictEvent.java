package com.pelvorix.task.event;

import com.pelvorix.fs.FileItem;

/**
 * The target of a copy or move already exists. resumable: the target is a part written by an
 * earlier run, so the copy can go on from its end. The answer in result: 1 overwrite (a folder:
 * merge into it), 2 skip, 3 cancel, 4 rename (keep both, the copy gets a free name), 5 resume;
 * with applyToAll it holds for the conflicts to come. Left at 0 (nobody answered) the task ends
 * with result 16.
 */
public class FileConflictEvent extends TaskEvent {
    public final FileItem source;
    public final FileItem target;
    public final String path;
    public final boolean resumable;

    public FileConflictEvent(FileItem source, FileItem target, boolean resumable) {
        super(1);
        this.source = source;
        this.target = target;
        this.path = target == null ? null : target.getPath();
        this.resumable = resumable;
    }
}
