package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.task.ResultInfo;

/**
 * Detail button of an ended task's dialog: closes it and shows what the task reported, with the
 * error behind it.
 */
class TaskDetailClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    TaskDetailClickListener(TaskProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.dismiss();
        Object info = dialog.task.getTaskResult().info;
        String detail = String.valueOf(dialog.getErrorMessage(dialog.task.getTaskResult()));
        if (info instanceof ResultInfo && ((ResultInfo) info).exception != null) {
            detail += "\n" + ((ResultInfo) info).exception;
        }
        new MessageDialogBuilder(dialog.getContext())
                .setMessage(dialog.getString(R.string.task_detail), detail)
                .show();
    }
}
