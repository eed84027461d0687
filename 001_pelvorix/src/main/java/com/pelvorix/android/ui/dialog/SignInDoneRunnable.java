/*
 * Reports the outcome of saving a net drive account after the background save ends, and refreshes
 * the explorer when an account was added.
 */
package com.pelvorix.android.ui.dialog;

import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * Says whether the account was added; the main screen lists it.
 */
class SignInDoneRunnable implements Runnable {
    final NetdiskSignInDialog owner;
    final boolean saved;

    SignInDoneRunnable(NetdiskSignInDialog owner, boolean saved) {
        this.owner = owner;
        this.saved = saved;
    }

    @Override
    public void run() {
        ToastHelper.showResText(owner.chooser.context, saved ? R.string.login_success : R.string.netdisk_auth_failed,
                Toast.LENGTH_SHORT);
        // The refresh happens only after a successful save and only when the chooser's context is
        // the FileExplorerActivity; any other context just gets the toast.
        if (saved && owner.chooser.context instanceof FileExplorerActivity) {
            ((FileExplorerActivity) owner.chooser.context).refreshCurrentView();
        }
    }
}
