package com.pelvorix.android.ui.notification;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.TaskResult;

/**
 * The final notification of a task that failed: its message is the error the task gave, or
 * "<task> failed".
 */
class TaskFailedUiAction extends TaskFinishedUiAction {

    TaskFailedUiAction(TaskProgressNotifier notifier, BackgroundTask task) {
        super(notifier, task);
    }

    @Override
    protected int getTitleId() {
        return R.string.operation_failed;
    }

    @Override
    protected String getMessage() {
        TaskResult result = task.getTaskResult();
        if (result != null && result.info instanceof ResultInfo && ((ResultInfo) result.info).message != null) {
            return ((ResultInfo) result.info).message;
        }
        return withDescription(notifier.activity.getString(R.string.task_failed_message));
    }
}
