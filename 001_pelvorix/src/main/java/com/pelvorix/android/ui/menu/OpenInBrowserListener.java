/*
 * Menu handler that, when the current view is a WebViewWrapper, puts its path into an ACTION_VIEW
 * intent and starts it from the activity. Any other view is ignored, and the click always returns
 * false.
 */
package com.pelvorix.android.ui.menu;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.WebViewWrapper;

class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    OpenInBrowserListener(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public boolean onMenuItemClick(MenuItem paramMenuItem) {
        BaseExplorerView localBaseExplorerView = this.host.activity.getCurrentView();

        if ((localBaseExplorerView != null) && ((localBaseExplorerView instanceof WebViewWrapper))) {
            String str = ((WebViewWrapper) localBaseExplorerView).getPath();
            Intent localIntent = new Intent("android.intent.action.VIEW");
            localIntent.setData(Uri.parse(str));
            this.host.activity.startActivity(localIntent);
        }
        return false;
    }
}
