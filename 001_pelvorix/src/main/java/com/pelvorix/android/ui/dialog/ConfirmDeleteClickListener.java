package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.fs.impl.access.AccessChecker;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
    final String title;
    final BaseDialog owner;
    final String message;

    ConfirmDeleteClickListener(BaseDialog baseDialog, String str, String str2) {
        this.owner = baseDialog;
        this.title = str;
        this.message = str2;
    }

    /**
     * Closes the confirmation first, then runs the access check on the owner's target; the result
     * goes to DeleteResultListener with the stored title and message.
     */
    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AccessChecker.check(this.owner.target, new DeleteResultListener(this));
    }
}
