/*
 * Shows the owner's archive password dialog, building it on first use with its two buttons wired
 * to the owner's OK and Cancel listeners.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.pop.app.compress.PasswordDialog;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.io.archive.ArchiveFile;

/** The archive being opened is locked: its password is asked, then it is read. */
class PasswordPromptRunnable implements Runnable {
    final ArchiveExplorerView owner;
    final ArchiveFile archive;

    PasswordPromptRunnable(ArchiveExplorerView owner, ArchiveFile archive) {
        this.owner = owner;
        this.archive = archive;
    }

    @Override
    public void run() {
        // Kept on the owner, so later prompts reuse the one dialog and its listeners.
        if (owner.passwordDialog == null) {
            owner.passwordDialog = new PasswordDialog(owner.activity, false, true);
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            owner.passwordDialog.setButton(-1, owner.getString2(R.string.confirm_ok), new PasswordOkListener(owner));
            owner.passwordDialog.setButton(-2, owner.getString2(R.string.confirm_cancel), new PasswordCancelListener(owner));
        }
        owner.passwordDialog.show();
    }
}
