/*
 * Confirms the operation shown in the progress view when the dialog button is pressed. The panel
 * reference is kept but not read.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.ui.view.TaskProgressView;

class ConfirmClickListener2 implements DialogInterface.OnClickListener {
    final PropertyPanel dialog;
    final TaskProgressView view;

    ConfirmClickListener2(PropertyPanel dialog, TaskProgressView view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.view.confirm();
    }
}
