/*
 * Menu handler that opens the RecyclePreference screen with an explicit intent from the current
 * activity. It passes no extras and returns false.
 */
package com.pelvorix.android.ui.menu;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvorix.android.ui.preference.RecyclePreference;

class RecycleBinListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    RecycleBinListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        Intent localIntent = new Intent(this.host.activity, RecyclePreference.class);

        this.host.activity.startActivity(localIntent);
        return false;
    }
}
