/*
 * Input prompt dialog for an InputPromptEvent. Confirming copies the main text, secondary text and
 * option into the event, then sends the owner's event back with code 5 and dismisses.
 */
package com.pelvorix.android.pop;

import android.content.Context;

import com.pelvorix.android.ui.dialog.InputPromptDialog;
import com.pelvorix.task.event.InputPromptEvent;

class ConfirmDialog extends InputPromptDialog {
    final TaskEventRunnable owner;
    final InputPromptEvent task;

    ConfirmDialog(TaskEventRunnable owner, Context context, boolean isOnlyOk, InputPromptEvent task) {
        super(context, isOnlyOk);
        this.owner = owner;
        this.task = task;
    }

    @Override
    protected void onConfirm() {
        this.task.text = getInputText();
        this.task.secondaryText = getSecondaryText();
        // The boolean option is stored as an int: checked gives 1 and unchecked gives 0.
        this.task.option = getOptionValue() ? 1 : 0;
        this.owner.session.sendMessage(5, this.owner.task);
        dismiss();
    }

    @Override
    protected void onCancel() {
        // Cancel nulls only text; secondaryText and option keep whatever values they had.
        this.task.text = null;
        this.owner.session.sendMessage(5, this.owner.task);
        dismiss();
    }
}
