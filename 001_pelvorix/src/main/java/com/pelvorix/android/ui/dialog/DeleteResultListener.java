/*
 * Receives the access check result for a confirmed delete. Only when the result is true does it
 * show a message dialog with the title and message kept by the click listener; false does nothing.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.fs.impl.access.ResultCallback;

class DeleteResultListener implements ResultCallback {
    final ConfirmDeleteClickListener clickListener;

    DeleteResultListener(ConfirmDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override // com.pelvorix.fs.impl.access.ResultCallback
    public void onResult(boolean result) {
        if (result) {
            new MessageDialogBuilder(this.clickListener.owner.host.context)
                    .setMessage(this.clickListener.title, this.clickListener.message)
                    .show();
        }
    }
}
