/*
 * Negative-button handler of the delete confirmation that DeleteMenuItemListener builds. It only
 * dismisses the dialog, so the file and playback are left untouched.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final DeleteMenuItemListener owner;

    CancelDeleteListener(DeleteMenuItemListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
