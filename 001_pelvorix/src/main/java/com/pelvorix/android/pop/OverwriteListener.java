/*
 * Hands the overwrite dialog's answer back to the waiting task. It writes the choice and the
 * apply-to-all flag into the task's own conflict event, then sends that event to the task as
 * message 5.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.taskdialog.ChoiceListener;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.event.FileConflictEvent;

/**
 * Answers a file conflict with the code chosen in the overwrite dialog.
 */
class OverwriteListener implements ChoiceListener {
    final TaskUiHandler owner;
    final FileConflictEvent event;
    final BackgroundTask task;

    OverwriteListener(TaskUiHandler owner, FileConflictEvent event, BackgroundTask task) {
        this.owner = owner;
        this.event = event;
        this.task = task;
    }

    @Override
    public void onChoice(int choice, boolean applyToAll) {
        // Both fields are set before sending, so the task reads a complete answer.
        event.result = choice;
        event.applyToAll = applyToAll;
        task.sendMessage(5, event);
    }
}
