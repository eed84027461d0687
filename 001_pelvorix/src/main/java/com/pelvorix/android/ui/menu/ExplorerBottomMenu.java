/*
 * File-explorer bottom menu whose back handling leaves selection mode through the owning toolbar's
 * activity and reports the back press as handled.
 */
package com.pelvorix.android.ui.menu;

import android.app.Activity;
import android.widget.LinearLayout;

class ExplorerBottomMenu extends FileExplorerMenu {
    final ExplorerToolbar explorerMenu;

    ExplorerBottomMenu(ExplorerToolbar toolbar, Activity activity, boolean dock, LinearLayout layout) {
        super(activity, dock, layout);
        this.explorerMenu = toolbar;
    }

    @Override
    public boolean handleBack() {
        this.explorerMenu.activity.exitSelectionMode();
        return true;
    }
}
