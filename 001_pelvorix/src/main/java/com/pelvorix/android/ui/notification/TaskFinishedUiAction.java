/*
 * Runs once a task has ended. It removes the task from the notifier's registry and then, while
 * holding the notifier's lock, rewrites the notifier's current progress notification as the task's
 * final one. getTitleId and getMessage are the hooks subclasses override; the failure variant
 * overrides both.
 */
package com.pelvorix.android.ui.notification;

import android.content.Intent;

import com.pelvorix.android.pop.app.ShowDialogActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.task.BackgroundTask;

import org.json.JSONObject;

/**
 * Turns a task's progress notification into its final one: no bar, no longer ongoing, gone once
 * tapped, and a tap opens ShowDialogActivity with the task's message.
 */
class TaskFinishedUiAction implements Runnable {
    final TaskProgressNotifier notifier;
    final BackgroundTask task;

    TaskFinishedUiAction(TaskProgressNotifier notifier, BackgroundTask task) {
        this.notifier = notifier;
        this.task = task;
    }

    protected int getTitleId() {
        return R.string.task_center_complete;
    }

    /**
     * withDescription puts the task's description in front of the text; for example "Copy" and
     * "done" give "Copy done", and a null description leaves the text alone.
     */
    protected String getMessage() {
        return withDescription(notifier.activity.getString(R.string.progress_success));
    }

    final String withDescription(String text) {
        String description = task.getDescription();
        return description == null ? text : description + " " + text;
    }

    @Override
    public void run() {
        // The task is removed before the null check, so it leaves the registry even when no
        // notification is shown.
        TaskProgressNotifier.removeTask(task.getTaskId());
        // Locking the notifier keeps the notification from being swapped or changed while it is
        // rewritten.
        synchronized (notifier) {
            ProgressNotification notification = notifier.notification;
            if (notification == null) {
                return;
            }
            String title = notifier.activity.getString(getTitleId());
            String message = getMessage();
            JSONObject summary = task.summary();
            Intent i = new Intent();
            i.setClassName(notifier.activity.getPackageName(), ShowDialogActivity.class.getName());
            i.putExtra("task_id", task.getTaskId());
            i.putExtra("task_title", title);
            i.putExtra("notification_id", notification.getNotificationId());
            i.putExtra("task_name", task.getDescription());
            i.putExtra("message", message);
            // optString returns "" when the summary has no such key, so these extras are never
            // null.
            i.putExtra("source", summary.optString("source"));
            i.putExtra("target", summary.optString("target"));

            notification.setOngoing(false);
            notification.setAutoCancel(true);
            // The progress bar is dropped by switching the notification to indeterminate mode,
            // after which no progress value is kept.
            notification.setIndeterminate();
            notification.setContentTitle2(title);
            // The final text must not be held back by the text throttle.
            notification.lastTextTime = 0;
            notification.setContentText2(message);
            notification.setContentIntent2(i, true);
            notification.postNotification();
        }
    }
}
