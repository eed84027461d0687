/*
 * Handles the change-encoding menu item when the current view is an archive explorer. It opens a
 * charset chooser preset to that view's encoding and hands the chosen name to
 * EncodingChoiceCallback, which reloads the archive. For any other view it does nothing and still
 * returns true.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.util.CharsetChooser;
import com.pelvorix.android.view.ArchiveExplorerView;

class ChangeEncodingListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    ChangeEncodingListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        if ((this.host.activity.getCurrentView() != null) && ((this.host.activity.getCurrentView() instanceof ArchiveExplorerView))) {
            ArchiveExplorerView localArchiveExplorerView = (ArchiveExplorerView) this.host.activity.getCurrentView();
            if (localArchiveExplorerView != null) {
                CharsetChooser chooser = new CharsetChooser(this.host.activity, localArchiveExplorerView.encoding, new EncodingChoiceCallback(this, localArchiveExplorerView));

                chooser.show();
            }
        }
        return true;
    }
}
