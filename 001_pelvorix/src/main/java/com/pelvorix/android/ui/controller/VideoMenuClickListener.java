/*
 * Toolbar menu listener that asks the controller to search by the "video" file type and always
 * reports the click as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class VideoMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuController controller;

    VideoMenuClickListener(ToolbarMenuController toolbarMenuController) {
        this.controller = toolbarMenuController;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.controller.searchByFileType("video");
        return true;
    }
}
