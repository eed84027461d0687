package com.pelvorix.android.view;

import android.content.DialogInterface;

/**
 * A password was typed: an archive still being opened is read with it, else the tapped entry's
 * dialog gets it.
 */
class PasswordOkListener implements DialogInterface.OnClickListener {
    final ArchiveExplorerView owner;

    PasswordOkListener(ArchiveExplorerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        owner.password = owner.passwordDialog.getPassword();
        if (owner.archive == null) {
            owner.loadThread = new ArchiveLoadThread(owner);
            owner.loadThread.start();
        } else if (owner.extractDialog != null) {
            owner.extractDialog.setPassword(owner.password);
            owner.extractDialog.show();
        }
    }
}
