/*
 * Connects one BackgroundTask to one ProgressNotification. The constructor chooses the icon and
 * title from the task's concrete type, sets the detail text, the ongoing state and the tap intent,
 * then registers itself as the task's progress and status listener. It also records the task in a
 * static id map and posts the notification when it is in the foreground. onProgress turns progress
 * info into scaled maximum and current values plus the current item's path. onTaskStatusChanged
 * handles statuses 4 and 5 by queuing UI actions on the activity's thread or by cancelling. Both
 * callbacks synchronize on the instance and return early once dispose has cleared the
 * notification.
 */
package com.pelvorix.android.ui.notification;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.pelvorix.task.listener.TaskProgressListener;
import com.pelvorix.task.listener.TaskProgressInfo;
import com.pelvorix.task.listener.OperationListener;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.app.ShowDialogActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.CacheDownloadTask;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.task.FileDeleteTask;
import com.pelvorix.fs.task.FileDownloadTask;
import com.pelvorix.fs.task.FileEncryptTask;
import com.pelvorix.fs.task.FileMoveTask;
import com.pelvorix.fs.task.CloudBackupTask;
import com.pelvorix.fs.task.FileReceiveTask;
import com.pelvorix.fs.task.FileSendTask;
import com.pelvorix.fs.task.FileUpdateTask;
import com.pelvorix.fs.task.FileRenameTask;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.task.DecryptTask;
import com.pelvorix.fs.task.FileBackupTask;
import com.pelvorix.fs.task.ApkInstallTask;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.HashMap;
import java.util.Map;

public class TaskProgressNotifier implements TaskProgressListener, OperationListener {
    static BroadcastReceiver receiver;
    /**
     * Entries are added per constructed notifier and stay until removeTask; the same task id goes
     * into the content intent's task_id extra, so code holding only that id can look the task up.
     */
    static Map<Long, BackgroundTask> tasksById = new HashMap<>();
    static Object lock = new Object();
    Activity activity;
    ProgressNotification notification;

    /**
     * Divisor applied to both the maximum and the current value; it starts at 1, becomes 100 once
     * a total above Integer.MAX_VALUE is seen, and is never lowered again.
     */
    private int progressScale = 1;


    public static BackgroundTask getTask(long taskId) {
        return tasksById.get(taskId);
    }

    public static BackgroundTask removeTask(long taskId) {
        return tasksById.remove(taskId);
    }

    /**
     * Cloud backup tasks decide for themselves whether they run in the foreground; every other
     * task does.
     */
    public TaskProgressNotifier(Activity activity, CharSequence title, BackgroundTask task) {
        this.activity = activity;
        boolean foreground = true;
        if (task instanceof CloudBackupTask) {
            foreground = ((CloudBackupTask) task).isForegroundTask();
        }
        notification = new ProgressNotification(activity, foreground);

        // The first matching instanceof branch wins, so if one listed task type extends another,
        // the earlier check decides; an unlisted type gets no icon or title here.
        if (task instanceof FileDeleteTask) {
            notification.setSmallIcon2(R.drawable.notification_delete);
            notification.setContentTitle2(activity.getText(R.string.progress_deleting));
        } else if (task instanceof FileMoveTask) {
            notification.setSmallIcon2(R.drawable.notification_move);
            notification.setContentTitle2(activity.getText(R.string.progress_moving));
        } else if (task instanceof FileUpdateTask) {
            notification.setSmallIcon2(R.drawable.notification_update);
            notification.setContentTitle2(activity.getText(R.string.progress_update));
        } else if (task instanceof CloudBackupTask) {
            notification.setSmallIcon2(R.drawable.notification_backup);
            notification.setContentTitle2(activity.getText(R.string.notification_sync_2_cloud));
        } else if (task instanceof FileCopyTask) {
            notification.setSmallIcon2(R.drawable.notification_copy);
            notification.setContentTitle2(activity.getText(R.string.progress_copying));
        } else if (task instanceof FileSendTask) {
            notification.setSmallIcon2(R.drawable.notification_send);
            notification.setContentTitle2(activity.getText(R.string.progress_sending));
        } else if (task instanceof FileReceiveTask) {
            notification.setSmallIcon2(R.drawable.notification_receive);
            notification.setContentTitle2(activity.getText(R.string.progress_receiving));
        } else if (task instanceof FileDownloadTask) {
            notification.setSmallIcon2(R.drawable.sidebar_download);
            notification.setContentTitle2(activity.getText(R.string.progress_downloading));
        } else if (task instanceof FileBackupTask) {
            notification.setSmallIcon2(R.drawable.notification_backup);
            notification.setContentTitle2(activity.getText(R.string.progress_backing_up));
        } else if (task instanceof FileRenameTask) {
            notification.setSmallIcon2(R.drawable.notification_rename);
            notification.setContentTitle2(activity.getText(R.string.progress_renaming));
        } else if (task instanceof CacheDownloadTask) {
            notification.setSmallIcon2(R.drawable.notification_syn);
            notification.setContentTitle2(activity.getText(R.string.progress_synchronizing));
        } else if (task instanceof FileEncryptTask) {
            notification.setSmallIcon2(R.drawable.notification_lock);
            notification.setContentTitle2(activity.getText(R.string.progress_encrypting));
        } else if (task instanceof DecryptTask) {
            notification.setSmallIcon2(R.drawable.notification_unlock);
            notification.setContentTitle2(activity.getText(R.string.progress_decrypting));
        } else if (task instanceof ApkInstallTask) {
            notification.setSmallIcon2(R.drawable.notification_copy);
            notification.setContentTitle2(activity.getText(R.string.apk_notify_installing));
        }
        // Set before the first post, so it only fills the builder and does not post yet.
        notification.setContentText2(activity.getText(R.string.task_detail));
        // Cloud backup notifications are not marked ongoing.
        if (!(task instanceof CloudBackupTask)) {
            notification.setOngoing(true);
        }
        // These types open ShowDialogActivity with the task id, title and notification id. Move,
        // update and cloud backup tasks instead reuse the activity's own launching intent, which
        // setContentIntent2 may modify in place.
        if (task instanceof FileCopyTask || task instanceof FileSendTask || task instanceof FileReceiveTask || task instanceof FileDownloadTask
            || task instanceof FileBackupTask || task instanceof FileDeleteTask || task instanceof FileRenameTask
            || task instanceof CacheDownloadTask || task instanceof FileEncryptTask || task instanceof DecryptTask || task instanceof ApkInstallTask) {
            Intent i = new Intent();
            i.setClassName(activity.getPackageName(), ShowDialogActivity.class.getName());
            i.putExtra("task_id", task.getTaskId());
            i.putExtra("task_title", title);
            i.putExtra("notification_id", notification.getNotificationId());
            notification.setContentIntent2(i, true);
        } else {
            notification.setContentIntent2(activity.getIntent(), true);
        }
        task.addProgressListener(this);
        task.addTaskStatusChangeListener(this);
        // Copies the notification id onto the task so task-side code can refer to the same
        // notification.
        task.notificationId = notification.getNotificationId();
        tasksById.put(task.getTaskId(), task);
        // A non-foreground cloud backup stays unposted, so its later setters and progress updates
        // only store values.
        if (foreground) {
            notification.postNotification();
        }
    }

    /**
     * Despite its name this sets the maximum. For a total of 5,000,000,000, which is above
     * 2,147,483,647, the scale becomes 100 and the maximum 50,000,000.
     */
    private void updateBytesProgress(long currentProgress) {
        // scale values that do not fit into an int
        if (currentProgress > (long) Integer.MAX_VALUE) {
            progressScale = 100;
        }
        notification.setMaxProgress((int) (currentProgress / progressScale));
    }

    /**
     * Divides by the same scale as the maximum, e.g. 2,500,000,000 becomes 25,000,000, half of the
     * scaled maximum above.
     */
    private void updateCountProgress(long currentProgress) {
        notification.updateProgress((int) (currentProgress / progressScale));
    }

    private void resetCounting() {
    }

    /**
     * Formats the processed size, embeds it in a size message, then embeds that together with the
     * processed count in the multi-item message; with no progress info it returns an empty string.
     */
    public String buildProgressMessage(FileCopyTask task) {
        TaskProgressInfo info = task.getProgressInfo();
        if (info == null) {
            return "";
        }
        String progress = SizeFormatter.formatSize(info.processedSize);
        progress = FexApplication.getInstance().getString(R.string.task_progress_multi_item_message_size, progress);
        progress =
            FexApplication.getInstance().getString(R.string.task_progress_multi_item_message, Long.valueOf(info.processedCount), progress);
        return progress;
    }

    /**
     * Cancels and drops the notification under the instance lock, so callbacks that arrive later
     * see null and return.
     */
    public void dispose() {
        synchronized (this) {
            if (notification != null) {
                notification.cancel();
            }
            notification = null;
        }
    }

    /**
     * Empty hooks for subclasses, called on the callback thread after the matching UI action has
     * been queued.
     */
    protected void onTaskFinished(BackgroundTask task) {
    }
    protected void onTaskFailed(BackgroundTask task) {
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask task, int preStatus, int newStatus) {
        synchronized (this) {
            if (notification == null) {
                return;
            }

            // Status 4 queues the finished action on the activity's UI thread; the notification
            // itself is not changed here.
            if (newStatus == 4) {
                activity.runOnUiThread(new TaskFinishedUiAction(this, task));
                onTaskFinished(task);
            } else if (newStatus == 5) {
                // Status 5 first releases the foreground slot. Result code 1 then just removes the
                // notification, while any other code queues the failure action and calls
                // onTaskFailed.
                notification.setOngoing(false);
                if (task.getTaskResult().resultCode == 1) {
                    notification.cancel();
                } else {
                    activity.runOnUiThread(new TaskFailedUiAction(this, task));
                    onTaskFailed(task);
                }
            }
        }

    }


    @Override
    public void onProgress(BackgroundTask task, TaskProgressInfo progressInfo) {
        // Progress arriving after status 4 or 5 is ignored, so it cannot overwrite the final
        // state.
        if (task.getTaskStatus() != 4 && task.getTaskStatus() != 5) {
            synchronized (this) {

                if (notification == null) {
                    return;
                }
                // Stage 1 shows the counting message instead of a progress bar.
                if (progressInfo.stage == 1) {
                    notification.setContentText2(activity.getString(R.string.cal_file_count_and_size));
                } else {

                    // sizeBased picks bytes or item counts. Totals are applied only when positive
                    // and current values only when not negative, so the maximum is set before
                    // progress in each call.
                    if (progressInfo.sizeBased) {

                        if (progressInfo.totalSize > 0) {
                            updateBytesProgress(progressInfo.totalSize);
                        }
                        if (progressInfo.processedSize >= 0) {
                            updateCountProgress(progressInfo.processedSize);
                        }

                    } else {

                        if (progressInfo.totalCount > 0) {
                            updateBytesProgress(progressInfo.totalCount);
                        }
                        if (progressInfo.processedCount >= 0) {
                            updateCountProgress(progressInfo.processedCount);
                        }
                    }

                    if (progressInfo.totalSize <= 0 && progressInfo.renamedCount <= 0) {
                        resetCounting();
                    }
                    // Update tasks show the detail item's path, all others the current item's; the
                    // text is subject to the 300 ms throttle in setContentText2.
                    if (task instanceof FileUpdateTask) {
                        notification.setContentText2(PathUtils.toDisplayPath(progressInfo.detailItem));
                    } else {
                        notification.setContentText2(PathUtils.toDisplayPath(progressInfo.currentItem));
                    }

                }
            }
        }

    }

}
