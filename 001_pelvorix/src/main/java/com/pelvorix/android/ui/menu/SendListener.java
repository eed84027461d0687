/*
 * Passes the whole selection to the activity's sendItems, or shows the not-selected toast when
 * nothing is selected; the handler returns true either way.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.util.List;

class SendListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    SendListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        if(list.size() == 0)
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        else
            owner.activity.sendItems(list);
        return true;
    }
}
