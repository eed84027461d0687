/*
 * Button handler that calls its TaskProgressDialog's own dismiss, so that dialog's cleanup logic
 * runs rather than only closing the window.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final TaskProgressDialog dialog;

    DismissClickListener(TaskProgressDialog taskprogressdialog) {
        dialog = taskprogressdialog;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        dialog.dismiss();
    }
}
