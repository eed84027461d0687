/*
 * Receives task events, which may arrive off the UI thread, and forwards each one to the
 * activity's UI thread as a TaskEventRunnable, which shows the matching prompt. createDialog
 * builds the prompt for a file conflict, choosing OverwriteDialog or the FileOverwriteDialog that
 * carries resume flags.
 */
package com.pelvorix.android.pop;

import android.app.Activity;

import com.pelvorix.android.taskdialog.FileOverwriteDialog;
import com.pelvorix.android.taskdialog.OverwriteDialog;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.event.FileConflictEvent;
import com.pelvorix.task.event.TaskEvent;
import com.pelvorix.task.event.TaskEventListener;

/**
 * 任务UI处理类
 */
public class TaskUiHandler implements TaskEventListener {

    /**
     * The runnables and listeners read this field, and setActivity can replace it so that later
     * events use the new activity.
     */
    Activity activity;

    public TaskUiHandler(Activity activity) {
        setActivity(activity);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskEvent(BackgroundTask bgtask, TaskEvent task) {
        // Each event gets its own runnable, which captures the activity through this handler when
        // it runs.
        activity.runOnUiThread(new TaskEventRunnable(this,task,bgtask));
    }

    AppDialog createDialog(final BackgroundTask bgTask, final FileConflictEvent task) {
        FileCopyTask copyTask;
        AppDialog dialog = null;
        // OverwriteDialog is used for directory sources and for special target paths that are not
        // writable special paths; everything else gets FileOverwriteDialog.
        if (task.source.getFileType().isDirectory() ||
                (PathUtils.isSpecialPath(task.target.getPath()) && !PathUtils.isSpecialWritablePath(task.target.getPath()))) {
            dialog = new OverwriteDialog(activity, new OverwriteListener(this, task, bgTask), true);

        } else {
            // canResume defaults to true and is narrowed only for a FileCopyTask, whose
            // isResumable decides; task.resumable is passed separately.
            boolean canResume = true;
            if (bgTask instanceof FileCopyTask) {
                copyTask = (FileCopyTask) bgTask;
                canResume = copyTask.isResumable();
            }

            dialog = new FileOverwriteDialog(activity, task.source,
                    task.target, new FileOverwriteListener(this, task, bgTask), true, canResume, task.resumable);
        }
        return dialog;
    }

}
