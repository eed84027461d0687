package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/**
 * Save in the new-server dialog: it closes once the server is saved.
 */
class ServerSaveListener implements DialogInterface.OnClickListener {
    final NewServerDialog owner;

    ServerSaveListener(NewServerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.saveServer()) {
            dialog.dismiss();
        }
    }
}
