package com.pelvorix.android.ui.pcs;

/**
 * Told how a cloud disk sign-in ended: on success result is the account signed in and the third
 * argument the account's path, else errorMsg says why not.
 */
public interface PcsLoginListener {
    void onLoginResult(boolean success, String result, String errorMsg);
}
