package com.pelvorix.android.ui.dialog;

import android.app.Activity;

/**
 * Finishes a net drive's sign-in with its code and saves the account, then says how it went.
 */
class AccountSaveRunnable implements Runnable {
    final NetdiskSignInDialog owner;
    final String code;

    AccountSaveRunnable(NetdiskSignInDialog owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        boolean saved = NetworkChooserDialog.saveAccount(owner.chooser, owner.type, code);
        ((Activity) owner.chooser.context).runOnUiThread(new SignInDoneRunnable(owner, saved));
    }
}
