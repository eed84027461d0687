/*
 * Dismisses the dialog passed to onClick, whatever button index it carries; nothing else is
 * changed.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Cancel: closes the install dialog, nothing is installed.
 */
class InstallCancelClickListener implements DialogInterface.OnClickListener {
    final InstallDialog owner;

    InstallCancelClickListener(InstallDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
