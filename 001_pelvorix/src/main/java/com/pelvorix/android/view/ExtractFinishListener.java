/*
 * Reports the end of an extraction through the archive window's handler as a message with code 0,
 * which the handler shows as a toast. A success also marks the window's password as verified.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.app.compress.ExtractTask;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

/** Extraction ended: says where the files went, or that it failed. */
class ExtractFinishListener implements TaskPostListener {
    final ArchiveExplorerView owner;

    ExtractFinishListener(ArchiveExplorerView owner) {
        this.owner = owner;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean success) {
        if (success) {
            // A finished extraction shows that the current password works.
            owner.passwordVerified = true;
        }
        String text = success ? owner.getString2(R.string.dialog_extract_to) + " " + ((ExtractTask) task).destPath
                : owner.getString2(R.string.msg_operation_exception);
        owner.handler.obtainMessage(0, text).sendToTarget();
    }
}
