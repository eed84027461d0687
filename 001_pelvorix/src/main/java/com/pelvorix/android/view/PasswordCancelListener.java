/*
 * Handles the Cancel button of the archive password dialog.
 */
package com.pelvorix.android.view;

import android.content.DialogInterface;

import com.pelvorix.android.pop.prp.R;

/** No password: an archive still being opened stays unread. */
class PasswordCancelListener implements DialogInterface.OnClickListener {
    final ArchiveExplorerView owner;

    PasswordCancelListener(ArchiveExplorerView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // A null archive means nothing was read yet, so the view shows the wrong-password message
        // instead of a listing.
        if (owner.archive == null) {
            owner.showEmptyMessageRes(R.string.msg_wrong_password);
        }
    }
}
