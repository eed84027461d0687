package com.pelvorix.android.pop.app;

import android.content.Intent;
import android.os.Bundle;

import com.pelvorix.android.pop.esclasses.ESActivity;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.ui.notification.TaskProgressNotifier;
import com.pelvorix.task.BackgroundTask;

/**
 * Opened from a task's notification (the intent carries "task_id"): shows the progress dialog of
 * a task that still runs, or the message of one that has ended. The activity ends with its
 * dialog.
 */
public class ShowDialogActivity extends ESActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        CharSequence title = intent.getCharSequenceExtra("task_title");
        String titleText = title == null ? null : title.toString();
        String message = intent.getStringExtra("message");
        if (message != null) {
            new TaskProgressDialog(this, titleText, intent.getStringExtra("task_name"), message,
                    intent.getStringExtra("source"), intent.getStringExtra("target"), false).showDialog();
            return;
        }
        BackgroundTask task = TaskProgressNotifier.getTask(intent.getLongExtra("task_id", -1));
        if (task == null || task.getTaskStatus() >= 4) {
            finish();
            return;
        }
        new TaskProgressDialog(this, titleText, task).showDialog();
    }
}
