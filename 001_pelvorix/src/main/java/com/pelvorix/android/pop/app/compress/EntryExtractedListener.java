/*
 * Records the outcome on the dialog, where needsPassword reads it, then queues a message to the
 * dialog's handler.
 */
package com.pelvorix.android.pop.app.compress;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

import java.io.File;

/** The tapped entry is out: the view opens it (message 3), or is told of the failure. */
class EntryExtractedListener implements TaskPostListener {
    final ExtractEntryDialog dialog;
    final String path;

    EntryExtractedListener(ExtractEntryDialog dialog, String path) {
        this.dialog = dialog;
        this.path = path;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean success) {
        // failed is set before the message is queued, so the handler sees the new value when it
        // checks needsPassword.
        dialog.failed = !success;
        if (success) {
            dialog.handler.obtainMessage(3, new File(path)).sendToTarget();
        } else {
            // Message 0 carries a generic operation-exception text, not the task's own error.
            dialog.handler.obtainMessage(0, dialog.activity.getString(R.string.msg_operation_exception)).sendToTarget();
        }
    }
}
