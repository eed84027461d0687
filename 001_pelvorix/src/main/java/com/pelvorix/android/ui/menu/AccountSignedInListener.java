package com.pelvorix.android.ui.menu;

import com.pelvorix.android.ui.pcs.PcsAccountManager;
import com.pelvorix.android.ui.pcs.PcsLoginListener;

/**
 * Once the cloud disk's account is signed in, its folders are synced; CloudSyncCallback then
 * brings the windows in line.
 */
class AccountSignedInListener implements PcsLoginListener {
    final ToolsLauncher host;

    AccountSignedInListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public void onLoginResult(boolean success, String result, String errorMsg) {
        if (success) {
            PcsAccountManager.getInstance().sync(new CloudSyncCallback(host));
        }
    }
}
