/*
 * Cancels the progress view's task and marks the panel as cancelled when the dialog button is
 * pressed.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.ui.view.TaskProgressView;

class DismissAndFlagListener implements DialogInterface.OnClickListener {
    final PropertyPanel dialog;
    final TaskProgressView view;

    DismissAndFlagListener(PropertyPanel dialog, TaskProgressView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.view.cancel();
        // The flag is set after view.cancel() returns, so code that reads cancelled sees it only
        // after the cancel request.
        this.dialog.cancelled = true;
    }
}
