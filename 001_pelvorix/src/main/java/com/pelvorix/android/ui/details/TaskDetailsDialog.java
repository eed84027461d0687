/*
 * Builds a read-only message for one task entry from the BackgroundTask stored in the item's
 * "task" extra. It appends the name, whether the task is ongoing or complete, the source and
 * target from the task's summary when present, and a failure line. The dialog has a single OK
 * button.
 */
package com.pelvorix.android.ui.details;

import android.content.Context;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.TaskResult;

/**
 * A task of the task list: its name, whether it is still running, what it works on and how it
 * ended.
 */
public class TaskDetailsDialog extends AppDialog {
    public TaskDetailsDialog(Context context, FileItem item) {
        super(context);
        // The item must carry a BackgroundTask under "task"; any other type makes the cast throw.
        BackgroundTask task = (BackgroundTask) item.getExtra("task");
        setTitle(context.getString(R.string.task_detail));
        StringBuilder text = new StringBuilder();
        text.append(context.getString(R.string.task_progress_message_name, item.getName()));
        int status = task.getTaskStatus();
        text.append('\n').append(context.getString(R.string.task_status)).append(": ")
                .append(context.getString(status == 4 || status == 5 ? R.string.task_center_complete
                        : R.string.task_center_ongoing));
        String source = task.summary().optString("source", "");
        // An empty source leaves its line out; the target below follows the same rule.
        if (source.length() > 0) {
            text.append('\n').append(context.getString(R.string.task_source)).append(": ").append(source);
        }
        String target = task.summary().optString("target", "");
        if (target.length() > 0) {
            text.append('\n').append(context.getString(R.string.task_destination)).append(": ").append(target);
        }
        TaskResult result = task.getTaskResult();
        // Only status 5 with a result adds the failure line, which ends with the result code, such
        // as "(3)". Status 4 shows complete with no such line.
        if (status == 5 && result != null) {
            text.append('\n').append(context.getString(R.string.task_failed_message)).append(" (").append(result.resultCode).append(')');
        }
        setMessage(text.toString());
        setSingleButton(context.getString(R.string.confirm_ok), null);
    }
}
