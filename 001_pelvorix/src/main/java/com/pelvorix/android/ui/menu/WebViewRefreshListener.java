/*
 * Menu handler that reloads the current view when it is a WebViewWrapper and then asks the
 * activity to update its toolbar. Other views are left alone, and the click returns false.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.WebViewWrapper;

class WebViewRefreshListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    WebViewRefreshListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        BaseExplorerView localBaseExplorerView = this.host.activity.getCurrentView();
        if ((localBaseExplorerView != null) && ((localBaseExplorerView instanceof WebViewWrapper))) {
            ((WebViewWrapper) localBaseExplorerView).reload();
            this.host.activity.updateToolbar();
        }
        return false;
    }
}
