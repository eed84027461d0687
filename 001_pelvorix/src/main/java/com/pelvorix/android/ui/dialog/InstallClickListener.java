package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.view.utils.AppRunner;

import java.util.Collections;

/**
 * Install: hands the package file to the system installer and closes the dialog.
 */
class InstallClickListener implements DialogInterface.OnClickListener {
    final InstallDialog owner;

    InstallClickListener(InstallDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppRunner.installApks(owner.activity, Collections.singletonList(owner.item.getAbsolutePath()), null);
        dialog.dismiss();
    }
}
