/*
 * Opens a search from the toolbar menu, starting at the current view's path and passing the
 * controller's current path, then records two analytics events.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.view.BaseExplorerView;

class HomeSearchMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuController controller;

    HomeSearchMenuClickListener(ToolbarMenuController toolbarMenuController) {
        this.controller = toolbarMenuController;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        BaseExplorerView explorerView = this.controller.activity.getCurrentView();
        // Returning false leaves the click unhandled when no view is shown, and no event is
        // logged.
        if (explorerView == null) {
            return false;
        }
        this.controller.activity.startSearch(explorerView.getPath(), this.controller.currentPath);
        Analytics.trackEvent("Home_Search_Wan", "Home_Search_Wan");
        Analytics.trackUniqueEvent("Home_Search_Wan_UV", "Home_Search_Wan_UV");
        return true;
    }
}
