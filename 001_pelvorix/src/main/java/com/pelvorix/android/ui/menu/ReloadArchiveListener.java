/*
 * Menu handler that extracts files from the archive shown in the current explorer view. It does
 * nothing unless the current view is an archive explorer.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.io.archive.rar.RarArchive;
import com.pelvorix.io.model.ArchiveEntryFile;
import com.pelvorix.android.view.ArchiveExplorerView;

import java.util.ArrayList;

class ReloadArchiveListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    ReloadArchiveListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        if ((this.host.activity.getCurrentView() != null) && ((this.host.activity.getCurrentView() instanceof ArchiveExplorerView))) {
            ArchiveExplorerView localArchiveExplorerView = (ArchiveExplorerView) this.host.activity.getCurrentView();
            // A refresh in progress makes the click a no-op, though it still returns true.
            if ((localArchiveExplorerView != null) && (!localArchiveExplorerView.isRefreshing())) {
                // At the root of a multi-volume RAR archive, an empty list is passed with true.
                // Anywhere else the view's current selection is passed with false.
                if (((localArchiveExplorerView.getCurrentPathAsFile() instanceof ArchiveEntryFile)) && (((ArchiveEntryFile) localArchiveExplorerView.getCurrentPathAsFile()).isRoot()) && ((localArchiveExplorerView.getArchive() instanceof RarArchive)) && (((RarArchive) localArchiveExplorerView.getArchive()).isMultiVolume()))
                    localArchiveExplorerView.extractFiles(new ArrayList(), true);
                else {
                    localArchiveExplorerView.extractFiles(localArchiveExplorerView.getSelectedItems(), false);
                }
            }
        }

        return true;
    }
}
