/*
 * Passes a finished directory-statistics task back to the multi-properties dialog as a
 * DirectoryStatsTask, whatever the result flag says, so the dialog can read its counts.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.fs.task.DirectoryStatsTask;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.TaskPostListener;

class StatsCountedListener implements TaskPostListener {
    final MultiPropertiesDialog dialog;

    StatsCountedListener(MultiPropertiesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTaskFinished(BackgroundTask task, boolean result) {
        dialog.onCounted((DirectoryStatsTask) task);
    }
}
