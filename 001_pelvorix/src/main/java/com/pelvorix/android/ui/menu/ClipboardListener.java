/*
 * Menu listener that makes the hosting ToolsLauncher's activity show the clipboard, and consumes
 * the click.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class ClipboardListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    ClipboardListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        host.activity.showClipboard();
        return true;
    }
}
