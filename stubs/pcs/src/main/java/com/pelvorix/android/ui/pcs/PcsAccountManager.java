package com.pelvorix.android.ui.pcs;

// Stands in for the cloud disk (PCS) account and its sign-in, which can't be had: one stand-in
// account (named by the setting pelvorix.pcs.account, "pcs-user" by default) is signed in at
// once, with no network. Signed in, the cloud disk is in its full (formal) state; the trial
// (provisional) state of the real service is never entered.

public class PcsAccountManager {
    private static PcsAccountManager instance;
    private String account;
    private String previousAccount;
    private PcsLoginListener loginListener;

    private PcsAccountManager() {
    }

    public static synchronized PcsAccountManager getInstance() {
        if (instance == null) {
            instance = new PcsAccountManager();
        }
        return instance;
    }

    /** Told of each sign-in that succeeds: the account and its path on the cloud disk. */
    public void setLoginListener(PcsLoginListener listener) {
        loginListener = listener;
    }

    /**
     * Signs the stand-in account in, the one signed in before stepping back to previous.
     */
    public synchronized String signIn() {
        previousAccount = account;
        account = System.getProperty("pelvorix.pcs.account", "pcs-user");
        if (loginListener != null) {
            loginListener.onLoginResult(true, account, getAccountPath());
        }
        return account;
    }

    public synchronized void signOut() {
        previousAccount = account;
        account = null;
    }

    /**
     * Brings the account's folder list up to date (the stand-in's folder is read as it is) and
     * tells listener how it ended, with the account and its path.
     */
    public void sync(SyncFinishListener listener) {
        listener.onSyncFinished(isFormal(), getAccount(), isFormal() ? getAccountPath() : null);
    }

    /** The account signed in, null when none is. */
    public synchronized String getAccount() {
        return account;
    }

    public synchronized String getPreviousAccount() {
        return previousAccount;
    }

    /** The signed-in account's folder on the cloud disk. */
    public String getAccountPath() {
        return "pcs://";
    }

    /**
     * A full account is signed in.
     */
    public boolean isFormal() {
        return getAccount() != null;
    }

    /**
     * A trial account is signed in and in use.
     */
    public boolean isProvisionalActive() {
        return false;
    }
}
