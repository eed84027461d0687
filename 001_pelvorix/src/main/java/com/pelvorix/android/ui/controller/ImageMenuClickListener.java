/*
 * Toolbar menu listener that asks the controller to search by the "image" file type and always
 * reports the click as handled.
 */
package com.pelvorix.android.ui.controller;

import android.view.MenuItem;

class ImageMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuController controller;

    ImageMenuClickListener(ToolbarMenuController toolbarMenuController) {
        this.controller = toolbarMenuController;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        this.controller.searchByFileType("image");
        return true;
    }
}
