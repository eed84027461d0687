/*
 * Input prompt dialog that writes the user's answer into an AltInputPromptEvent. It then returns
 * the owning runnable's event to its background task with code 5 and closes.
 */
package com.pelvorix.android.pop;

import android.content.Context;

import com.pelvorix.android.ui.dialog.InputPromptDialog;
import com.pelvorix.task.event.AltInputPromptEvent;

class AltConfirmDialog extends InputPromptDialog {
    final TaskEventRunnable owner;
    final AltInputPromptEvent task;

    AltConfirmDialog(TaskEventRunnable owner, Context context, boolean isOnlyOk, AltInputPromptEvent task) {
        super(context, isOnlyOk);
        this.owner = owner;
        this.task = task;
    }

    @Override
    protected void onConfirm() {
        this.task.text = getInputText();
        this.task.alternateText = getSecondaryText();
        // this.task is the same object as owner.task, since TaskEventRunnable casts its own event
        // before passing it in, so the fields just set travel with this message.
        this.owner.session.sendMessage(5, this.owner.task);
        dismiss();
    }

    @Override
    protected void onCancel() {
        // Cancel nulls only text and leaves alternateText as it was.
        this.task.text = null;
        this.owner.session.sendMessage(5, this.owner.task);
        dismiss();
    }
}
