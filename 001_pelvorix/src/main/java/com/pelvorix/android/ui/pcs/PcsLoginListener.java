package com.pelvorix.android.ui.pcs;

/**
 * Told how a cloud disk sign-in ended: on success result is the account signed in, else
 * errorMsg says why not.
 */
public interface PcsLoginListener {
    void onLoginResult(boolean success, String result, String errorMsg);
}
