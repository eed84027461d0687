package com.pelvorix.android.ui.pcs;

// Stand-in: the cloud disk (PCS) sign-in, whose servers can't be had. Every sign-in ends at once
// as unavailable, told to the callback as the real sign-in tells a failure.

import android.content.Context;

import com.pelvorix.android.pop.prp.R;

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

    /** The kind of account to sign in with (the real sign-in's choice; the stand-in has none). */
    public void setAccountType(int nettype, String ostype) {
    }

    public void start(boolean showProgress) {
        if (callback != null) {
            callback.onLoginResult(false, null, context.getString(R.string.pcs_directly_error_unavaliable));
        }
    }
}
