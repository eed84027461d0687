/*
 * Extracts the selected items from the archive shown in the current view, passing false as the
 * second argument, then restores the main view.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.view.ArchiveExplorerView;

class ApplyViewSelectionListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ApplyViewSelectionListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // The cast requires the current view to be an ArchiveExplorerView; a null view skips
        // extraction but still restores.
        ArchiveExplorerView archiveexplorerview = (ArchiveExplorerView)owner.activity.getCurrentView();
        if(archiveexplorerview != null)
            archiveexplorerview.extractFiles(owner.selectedItems, false);
        owner.activity.restoreMainView();
        return true;
    }
}
