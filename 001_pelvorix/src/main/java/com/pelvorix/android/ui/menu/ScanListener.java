/*
 * Starts FileScanner.scan on the selected items, with a ScanCallback that reports the end of the
 * scan back to the activity. An empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.impl.scan.FileScanner;

import java.util.List;

class ScanListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ScanListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        if(list.size() == 0)
        {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else
        {
            FileScanner.scan(owner.activity, list, new ScanCallback(this));
        }
        // The menu is closed in both branches, right after the scan is started, and the handler
        // returns false.
        owner.activity.closeMenu();
        return false;
    }
}
