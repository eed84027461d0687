/*
 * Receives the selection made in a ChoiceDialog. It records the chosen value and the apply-to-all
 * flag on the ChoiceEvent, then returns the owner's event to the background task with code 5.
 */
package com.pelvorix.android.pop;

import com.pelvorix.android.taskdialog.ChoiceListener;
import com.pelvorix.task.event.ChoiceEvent;

class OverwriteChoiceListener implements ChoiceListener {
    final TaskEventRunnable owner;
    final ChoiceEvent task;

    OverwriteChoiceListener(TaskEventRunnable owner, ChoiceEvent task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onChoice(int choice, boolean applyToAll) {
        this.task.result = choice;
        this.task.applyToAll = applyToAll;
        this.owner.session.sendMessage(5, this.owner.task);
    }
}
