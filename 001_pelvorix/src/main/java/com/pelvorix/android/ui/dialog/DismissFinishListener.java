/*
 * Wraps an optional dismiss listener, forwarding the dismiss to it first and then finishing the
 * dialog's activity.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {
    final DialogInterface.OnDismissListener dismissListener;
    final ClearAppRemnantsDialog owner;

    DismissFinishListener(ClearAppRemnantsDialog clearAppRemnantsDialog, DialogInterface.OnDismissListener onDismissListener) {
        this.owner = clearAppRemnantsDialog;
        this.dismissListener = onDismissListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
        // The activity is finished whether or not a listener was given, so closing this dialog
        // always ends the screen.
        this.owner.activity.finish();
    }
}
