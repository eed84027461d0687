package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.widget.FileChooserDialog;

class AdbInstallMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext helper;

    AdbInstallMenuItemListener(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The chooser mode is -1 by default and -2 on large screens; FileChooserDialog interprets
        // both values.
        int mode = -1;
        if (AppConfig.isLargeScreen) {
            mode = -2;
        }

        FileChooserDialog chooser = new FileChooserDialog(FileExplorerActivity.getInstance(), "adb://", null, mode);
        chooser.setButtonListener(null, null, new AdbInstallDialogListener(this, chooser));
        chooser.setCancelable(true);
        chooser.show();
        return true;
    }
}
