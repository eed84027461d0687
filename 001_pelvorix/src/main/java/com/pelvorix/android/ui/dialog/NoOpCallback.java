/*
 * Login listener for NetworkChooserDialog whose result method ignores success, result and error
 * message alike.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.ui.pcs.PcsLoginListener;

class NoOpCallback implements PcsLoginListener {
    final NetworkChooserDialog owner;

    NoOpCallback(NetworkChooserDialog owner) {
        this.owner = owner;
    }

    @Override // com.pelvorix.android.ui.pcs.PcsLoginListener
    public void onLoginResult(boolean success, String result, String errorMsg) {
    }
}
