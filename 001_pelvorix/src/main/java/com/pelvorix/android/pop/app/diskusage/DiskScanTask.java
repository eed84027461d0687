/*
 * Background task that lists one folder through FileManager and passes the entries to the
 * callback, which does the sizing; stop requests are checked before and after that hand-off.
 */
package com.pelvorix.android.pop.app.diskusage;

import com.pelvorix.android.pop.utils.ResultCallback;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;

import java.util.List;

/**
 * Lists a folder and hands its entries to the callback, which sizes them.
 */
class DiskScanTask extends BackgroundTask {
    private final String path;
    private final ResultCallback callback;

    DiskScanTask(String path, ResultCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected boolean task() {
        try {
            List<FileItem> files = FileManager.getInstance().listFiles(path);
            // A stop that came while listing skips the callback, so a scan of a folder already
            // left delivers nothing.
            if (taskStopped()) {
                return false;
            }
            callback.onFilesLoaded(files);
            return !taskStopped();
        } catch (FileSystemException e) {
            // The failure's message and exception become the task result.
            setTaskResult(10000, new ResultInfo(e.getMessage(), e));
            return false;
        }
    }
}
