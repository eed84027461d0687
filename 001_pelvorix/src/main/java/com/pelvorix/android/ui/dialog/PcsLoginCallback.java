/*
 * Turns the cloud disk's sign-in result into a saved server entry and a short toast.
 */
package com.pelvorix.android.ui.dialog;

import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.pcs.PcsLoginListener;
import com.pelvorix.android.ui.view.ToastHelper;

/**
 * The cloud disk's sign-in from the chooser: a signed-in account is added to the server list.
 */
class PcsLoginCallback implements PcsLoginListener {
    final NetworkChooserDialog owner;

    PcsLoginCallback(NetworkChooserDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onLoginResult(boolean success, String result, String errorMsg) {
        // The account is saved only on success. If saveAccount returns false, the branches below
        // still run, so a failed save with no errorMsg shows the generic login failure text.
        if (success && NetworkChooserDialog.saveAccount(owner, "pcs", result)) {
            ToastHelper.showResText(owner.context, R.string.login_success, Toast.LENGTH_SHORT);
        } else if (errorMsg != null) {
            ToastHelper.showText(owner.context, errorMsg, Toast.LENGTH_SHORT);
        } else {
            ToastHelper.showResText(owner.context, R.string.message_login_fail, Toast.LENGTH_SHORT);
        }
    }
}
