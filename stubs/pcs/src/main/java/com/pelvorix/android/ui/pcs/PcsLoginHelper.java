package com.pelvorix.android.ui.pcs;

// Stand-in: the cloud disk (PCS) sign-in, whose servers can't be had. Every sign-in signs in the
// one stand-in account of PcsAccountManager at once, without network, and tells the callback
// as the real sign-in tells a success.

import android.content.Context;

public class PcsLoginHelper {
    private final Context context;
    private PcsLoginListener callback;

    public PcsLoginHelper(Context context, boolean showDialog, PcsLoginListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setCallback(PcsLoginListener callback) {
        this.callback = callback;
    }

    /** The kind of account to sign in with (the real sign-in's choice; the stand-in has one). */
    public void setAccountType(int nettype, String ostype) {
    }

    public void start(boolean showProgress) {
        PcsAccountManager manager = PcsAccountManager.getInstance();
        String account = manager.signIn();
        if (callback != null) {
            callback.onLoginResult(true, account, manager.getAccountPath());
        }
    }
}
