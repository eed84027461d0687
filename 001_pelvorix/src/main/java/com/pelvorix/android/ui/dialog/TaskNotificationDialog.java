/*
 * Notifier created by TaskProgressDialog.setupNotification. It removes its own entry from
 * TaskProgressDialog.taskNotifications when the task finishes or fails, so a later dialog for that
 * task id creates a new notifier instead of reusing this one.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;

import com.pelvorix.android.ui.notification.TaskProgressNotifier;
import com.pelvorix.task.BackgroundTask;

class TaskNotificationDialog extends TaskProgressNotifier {

    final TaskProgressDialog dialog;

    TaskNotificationDialog(final TaskProgressDialog dialog,
                                   final Activity activity, final CharSequence title, BackgroundTask task) {
        super(activity, title, task);
        this.dialog = dialog;
    }

    @Override
    protected void onTaskFinished(final BackgroundTask task) {
        TaskProgressDialog.taskNotifications.remove((task).getTaskId());
    }

    @Override
    protected void onTaskFailed(final BackgroundTask task) {
        TaskProgressDialog.taskNotifications.remove((task).getTaskId());
    }
}
