/*
 * Removes a list of items one at a time as a background task. Each item is either deleted through
 * the FileManager or, when recycling, moved into the RecycleBin if it is local and not already
 * there. Progress counts items rather than bytes. Any failure ends with result 10000 and a message
 * chosen by the recycle flag.
 */
package com.pelvorix.fs.task;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.local.VolumeTree;
import com.pelvorix.fs.impl.recycle.RecycleBin;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;

import java.util.List;

/**
 * Deletes files and folders (folders with all they hold), or with recycle moves local ones into
 * the recycle bin; items already in the bin are deleted for good. With stopOnError the first
 * item that can't go ends the task; otherwise the rest are still tried.
 */
public class FileDeleteTask extends BackgroundTask {
    private final FileManager fileManager;
    private final List<FileItem> files;
    private final boolean stopOnError;
    private final boolean recycle;

    /**
     * Same as the four-argument form with recycle false, so every item is deleted outright.
     */
    public FileDeleteTask(FileManager fileManager, List<FileItem> files, boolean stopOnError) {
        this(fileManager, files, stopOnError, false);
    }

    public FileDeleteTask(FileManager fileManager, List<FileItem> files, boolean stopOnError, boolean recycle) {
        this.fileManager = fileManager;
        this.files = files;
        this.stopOnError = stopOnError;
        this.recycle = recycle;
        setDescription(FexApplication.getInstance().getString(recycle
                ? R.string.delete_task_description_for_recycle : R.string.delete_task_description));
        // Items are counted, not bytes: totalCount is the list size and processedCount rises once
        // per item.
        processData.showSpeed = false;
        processData.sizeBased = false;
        processData.totalCount = files.size();
    }

    @Override
    protected boolean task() {
        int failed = 0;
        Exception error = null;
        for (FileItem file : files) {
            if (taskStopped()) {
                return false;
            }
            processData.currentItem = file.getName();
            onProgress(processData);
            boolean done;
            try {
                // Recycling applies only to local paths outside the bin; anything else, even with
                // recycle set, falls through to a real delete.
                if (recycle && PathUtils.isLocalPath(file.getPath()) && !PathUtils.isInRecycleBin(file.getPath())) {
                    done = RecycleBin.recycle(file);
                } else {
                    String storage = VolumeTree.needsGrant(file.getPath());
                    // Declining the storage grant ends the whole task at once, with no result set
                    // and the later items untouched.
                    if (storage != null && !askTreeAccess(storage, file.getPath())) {
                        return false;
                    }
                    done = fileManager.deleteFile(file);
                }
            } catch (FileSystemException e) {
                done = false;
                // Only the last exception is kept; failures reported by a false return leave it
                // unchanged, so it can still be null at the end.
                error = e;
            }
            if (!done) {
                failed++;
                // Example: three items, the second fails. With stopOnError the loop breaks with
                // processedCount 1; without it all three are tried and processedCount ends at 3.
                if (stopOnError) {
                    break;
                }
            }
            processData.processedCount++;
        }
        onProgress(processData);
        if (failed > 0) {
            String message = FexApplication.getInstance().getString(recycle
                    ? R.string.recycle_file_failed_message : R.string.operation_delete_fail);
            setTaskResult(10000, new ResultInfo(message, error));
            return false;
        }
        return true;
    }
}
