/*
 * Positive-button handler for the ADB install failure dialog: it sets result 2, unlike the 3 used
 * by the cancel listeners, sends the event back with code 5 and dismisses.
 */
package com.pelvorix.android.pop;

import android.content.DialogInterface;

import com.pelvorix.task.BackgroundTask;

class SkipClickListener implements android.content.DialogInterface.OnClickListener {
    final TaskEventRunnable owner;

    SkipClickListener(TaskEventRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.owner.task.result = 2;
        ((BackgroundTask) this.owner.session).sendMessage(5, this.owner.task);
        dialog.dismiss();
    }
}
