package com.pelvorix.android.ui.pcs;

// Part of the cloud disk (PCS) client that can't be had: told when its sync of the account ends.

public interface SyncFinishListener {
    void onSyncFinished(boolean success, String account, String accountPath);
}
