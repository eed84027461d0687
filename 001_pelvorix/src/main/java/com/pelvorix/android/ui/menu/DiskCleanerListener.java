/*
 * Menu handler that starts DiskCleanerActivity and then records a launch in CleanHistory. The
 * launch is recorded as soon as startActivity returns, not when the cleaner finishes, and the
 * click is reported as handled.
 */
package com.pelvorix.android.ui.menu;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvorix.android.pop.CleanHistory;
import com.pelvorix.android.pop.app.cleaner.DiskCleanerActivity;

class DiskCleanerListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    DiskCleanerListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        Intent localIntent1 = new Intent(this.host.activity, DiskCleanerActivity.class);

        this.host.activity.startActivity(localIntent1);

        CleanHistory.getInstance(this.host.activity).recordLaunch();

        return true;
    }
}
