/*
 * Confirm-button handler for SpaceNotEnoughDialog: it cancels the dialog first, then starts
 * DiskCleanerActivity using the context stored in the dialog's mContext field.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;

class CleanerClickListener implements DialogInterface.OnClickListener {
    final SpaceNotEnoughDialog dialog;

    CleanerClickListener(SpaceNotEnoughDialog spacenotenoughdialog) {
        dialog = spacenotenoughdialog;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        Context context;
        Intent intent;
        dialoginterface.cancel();
        context = dialog.mContext;
        intent = new Intent(dialog.mContext, DiskCleanerActivity.class);
        context.startActivity(intent);

    }
}
