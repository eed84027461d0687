/*
 * Negative-button handler for the ADB install failure dialog: it sets result 3 on the owner's
 * event, returns it to the background task with code 5 and dismisses the dialog.
 */
package com.pelvorix.android.pop;

import android.content.DialogInterface;

import com.pelvorix.task.BackgroundTask;

class DismissCancelClickListener implements android.content.DialogInterface.OnClickListener {
    final TaskEventRunnable owner;


    DismissCancelClickListener(TaskEventRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        this.owner.task.result = 3;
        ((BackgroundTask) this.owner.session).sendMessage(5, this.owner.task);
        dialog.dismiss();
    }
}
