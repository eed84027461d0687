/*
 * Clears the shared selection list through BrowserMenuContext.clearSelection, then restores the
 * main view; this click handler returns false.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class ClearSelectionListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ClearSelectionListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        BrowserMenuContext.clearSelection(owner.selectedItems);
        owner.activity.restoreMainView();
        return false;
    }
}
