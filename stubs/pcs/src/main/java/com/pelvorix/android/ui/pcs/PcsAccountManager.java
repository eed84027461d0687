package com.pelvorix.android.ui.pcs;

// Stands in for the cloud disk (PCS) account and its sign-in, which can't be had: no account is
// ever signed in here, so the cloud disk is neither in its trial (provisional) nor its full
// (formal) state.

public class PcsAccountManager {
    private static PcsAccountManager instance;

    private PcsAccountManager() {
    }

    public static synchronized PcsAccountManager getInstance() {
        if (instance == null) {
            instance = new PcsAccountManager();
        }
        return instance;
    }

    /**
     * A full account is signed in.
     */
    public boolean isFormal() {
        return false;
    }

    /**
     * A trial account is signed in and in use.
     */
    public boolean isProvisionalActive() {
        return false;
    }
}
