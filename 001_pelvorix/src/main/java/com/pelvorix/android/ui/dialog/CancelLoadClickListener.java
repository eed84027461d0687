/*
 * Handles the cancel button of the loading dialog opened by PropertyDialog.show(). It stops the
 * background file lookup if it is still running, then closes the dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.util.CancellableThread;

class CancelLoadClickListener implements DialogInterface.OnClickListener {
    final CancellableThread loader;
    final PropertyDialog owner;

    CancelLoadClickListener(PropertyDialog owner2, CancellableThread loader2) {
        this.owner = owner2;
        this.loader = loader2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.loader.isAlive()) {
            this.loader.cancel();
        }
        dialog.dismiss();
    }
}
