/*
 * Menu handler that runs DeleteHelper on the current explorer view and then asks the activity to
 * refresh after the delete. It returns false whatever the delete did.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.fs.impl.delete.DeleteHelper;

class DeleteCurrentListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    DeleteCurrentListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        DeleteHelper.deleteCurrent(this.host.activity, this.host.activity.getCurrentView());

        this.host.activity.refreshAfterDelete();
        return false;
    }
}
