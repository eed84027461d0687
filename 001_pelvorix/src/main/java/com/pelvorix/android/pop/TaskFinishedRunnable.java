/*
 * Runs on the UI thread when a watched task is done and offers, in a dialog showing the target
 * path in display form, to open that folder or cancel.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.util.PathUtils;

/**
 * On the UI thread once the task is done: asks whether to open its target folder.
 */
class TaskFinishedRunnable implements Runnable {
    final TaskStateListener listener;

    TaskFinishedRunnable(TaskStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // A dialog shown on an activity that is finishing would outlive its window, so in that
        // case nothing is offered.
        if (listener.parent.activity.isFinishing()) {
            return;
        }
        new DialogBuilder(listener.parent.activity)
                .setTitle(R.string.progress_done)
                .setMessage(PathUtils.toDisplayPath(listener.path))
                .setPositiveButton(R.string.open_folder_title, new OpenFolderClickListener(this))
                .setNegativeButton(R.string.confirm_cancel, null)
                .show();
    }
}
