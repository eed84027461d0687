/*
 * Menu handler that acts on the current path when it is searchable. Library paths open the search
 * dialog; sdcard, smb, ftp and net paths are opened as a cache item; any other searchable path
 * shows an invalid-path toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.app.core.CacheItem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

class GoToPathListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    GoToPathListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        String str = this.host.activity.getCurrentPath();
        // Non-searchable paths fall through silently, and the click still returns true.
        if (PathUtils.isSearchablePath(str)) {
            if (PathUtils.isLibraryPath(str)) {
                this.host.activity.showSearchDialog();
            } else if ((PathUtils.isSdcardPath(str)) || (PathUtils.isSmbPath(str)) || (PathUtils.isFtpPath(str)) || (PathUtils.isNetPath(str)))
                this.host.activity.openItem(CacheItem.create(str));
            else
                this.host.activity.showToast(R.string.search_path_invalid);
        }
        return true;
    }
}
