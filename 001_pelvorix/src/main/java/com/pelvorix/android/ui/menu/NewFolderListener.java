/*
 * Menu handler that opens a file chooser on the explorer activity at DateUtils' default path, with
 * files selectable. The pick goes to CopyToFolderCallback, which also holds the chooser so it can
 * dismiss it.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.widget.FileChooserDialog;

class NewFolderListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    NewFolderListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        // Large screens get chooser mode -2; otherwise the mode is -1.
        int mode = AppConfig.isLargeScreen ? -2 : -1;

        String str = DateUtils.getDefaultPath();
        FileChooserDialog chooser = new FileChooserDialog(FileExplorerActivity.getInstance(), str, null, mode);

        // Only the first callback is set; the other two are null.
        chooser.setCallbacks(new CopyToFolderCallback(this, chooser), null, null);
        chooser.setFileSelectable(true);
        chooser.show();
        return true;
    }
}
