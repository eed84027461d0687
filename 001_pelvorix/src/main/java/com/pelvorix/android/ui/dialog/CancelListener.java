/*
 * Cancelling the dialog is forwarded to the progress view's cancel handling. The panel reference
 * is stored but not used here.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.ui.view.TaskProgressView;

class CancelListener implements DialogInterface.OnCancelListener {
    final PropertyPanel dialog;
    final TaskProgressView view;

    CancelListener(PropertyPanel dialog, TaskProgressView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.view.handleCancel();
    }
}
