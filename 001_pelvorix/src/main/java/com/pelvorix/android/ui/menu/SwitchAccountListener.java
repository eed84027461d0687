package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.ui.pcs.PcsLoginDialog;

/**
 * Signs in to the cloud disk again, maybe as another account; its folders are then synced.
 */
class SwitchAccountListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    SwitchAccountListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        PcsLoginDialog dialog = new PcsLoginDialog(host.activity);
        dialog.setListener(new AccountSignedInListener(host));
        dialog.show();
        return true;
    }
}
