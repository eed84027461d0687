package com.pelvorix.fs.impl.recycle;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

/**
 * After a restore, forgets the origins of the entries that left the bin.
 */
class IndexCleaner implements TaskPostListener {
    @Override
    public void onTaskFinished(BackgroundTask task, boolean result) {
        RecycleBin.prune();
    }
}
