package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.view.FileExplorerActivity;

/**
 * Scan in the LAN server dialog: the main screen looks for the LAN's servers instead.
 */
class LanScanClickListener implements DialogInterface.OnClickListener {
    final LanServerDialog owner;

    LanScanClickListener(LanServerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner.context instanceof FileExplorerActivity) {
            ((FileExplorerActivity) owner.context).startLanScan(null);
        }
    }
}
