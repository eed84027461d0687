/*
 * Menu action that hands the selection to the app manager's showAppActions when the first selected
 * item is an AppFile, then leaves selection mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.impl.app.AppFile;

import java.util.List;

class AppActionClickListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    AppActionClickListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        // An empty selection only shows the not-selected toast, and selection mode is still exited
        // below. Only the first item's type is checked, and the whole list is passed on unchanged.
        if(list.size() == 0)
        {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else
        if(list.size() >= 1 && (list.get(0) instanceof AppFile))
            owner.activity.getAppManager().showAppActions(owner.activity, list);
        owner.activity.exitSelectionMode();
        return true;
    }
}
