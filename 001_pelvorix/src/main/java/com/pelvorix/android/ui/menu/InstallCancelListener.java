/*
 * Dialog click listener that only dismisses the dialog, so no install is started.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class InstallCancelListener implements DialogInterface.OnClickListener {
    final InstallApkListener owner;

    InstallCancelListener(InstallApkListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
