/*
 * On the confirming button, closes the dialog and runs an access check on the owner's target. It
 * passes the stored title and message on to DeleteResultListener, which shows them when the check
 * reports success.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.fs.impl.access.AccessChecker;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final String title;
    final BaseDialog owner;
    final String message;

    ConfirmDeleteClickListener(BaseDialog baseDialog, String title, String message) {
        this.owner = baseDialog;
        this.title = title;
        this.message = message;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AccessChecker.check(this.owner.target, new DeleteResultListener(this));
    }
}
