/*
 * Toolbar menu listener that asks the controller to search by the "music" file type and always
 * reports the click as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class MusicMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuController controller;

    MusicMenuClickListener(ToolbarMenuController toolbarMenuController) {
        this.controller = toolbarMenuController;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.controller.searchByFileType("music");
        return true;
    }
}
