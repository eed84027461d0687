/*
 * Copies the selection to another location. For normal paths it opens a folder chooser whose
 * confirm action is a CopyToDialogClickListener holding the selection. For virtual or library
 * paths it uses the activity's own copy-to dialog instead. An empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;

import java.util.List;

class CopyToListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CopyToListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else {
            String currentPath = owner.getCurrentPath();
            // The chooser is used only when the current path is neither virtual nor a library
            // path. If either check is true, the request goes to showCopyToDialog.
            if (!PathUtils.isVirtualPath(currentPath) && !PathUtils.isLibraryPath(currentPath)) {
                // The listener receives the same list object as owner.selectedItems, not a
                // separate copy.
                CopyToDialogClickListener listener = new CopyToDialogClickListener(this, items);
                // The chooser mode depends only on the screen size.
                int chooserMode = AppConfig.isLargeScreen ? -2 : -1;
                // The chooser gets its default path from DateUtils.getDefaultPath rather than from
                // the folder being browsed.
                String defaultPath = DateUtils.getDefaultPath();
                owner.activity.showPathChooser(R.drawable.menu_operating, owner
                .activity.getString(R.string.action_copy_to), listener, chooserMode, defaultPath);
            } else {
                owner.activity.showCopyToDialog(owner
                .activity.getString(R.string.action_copy_to), items, true);
            }
        }

        return true;
    }
}
