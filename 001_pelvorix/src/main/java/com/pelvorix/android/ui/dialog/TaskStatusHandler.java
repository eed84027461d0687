package com.pelvorix.android.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

/**
 * Follows the dialog's task on the UI thread: running and paused swap the Pause and Resume
 * buttons; done closes the dialog with the success toast; an end by the user closes it; a failure
 * closes it with the error toast.
 */
class TaskStatusHandler extends Handler implements OperationListener {
    final TaskProgressDialog dialog;

    TaskStatusHandler(TaskProgressDialog dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask task, int oldStatus, int newStatus) {
        obtainMessage(newStatus, task).sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
        BackgroundTask task = (BackgroundTask) msg.obj;
        if (msg.what == 2 || msg.what == 3) {
            if (!dialog.retryable) {
                dialog.setupButtons();
            }
        } else if (msg.what == 4) {
            dialog.dismiss();
            if (task.getDescription() != null) {
                ToastHelper.showText(dialog.getContext(), dialog.getSuccessMessage(), 0);
            }
        } else if (msg.what == 5) {
            dialog.dismiss();
            if (task.getTaskResult().resultCode == 1) {
                dialog.onTaskCancelled(task);
            } else {
                dialog.onTaskFailed(task);
                String message = dialog.getErrorMessage(task.getTaskResult());
                if (!DeviceUtil.isEmpty(message)) {
                    ToastHelper.showText(dialog.getContext(), message, 1);
                }
            }
        }
    }
}
