package com.pelvorix.android.pop;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.event.FileConflictEvent;

/**
 * Answers the conflict of a single file; the answer is handed on as for a folder.
 */
class FileOverwriteListener extends OverwriteListener {

    FileOverwriteListener(TaskUiHandler owner, FileConflictEvent event, BackgroundTask task) {
        super(owner, event, task);
    }
}
