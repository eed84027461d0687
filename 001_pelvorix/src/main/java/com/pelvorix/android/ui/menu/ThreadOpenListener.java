/*
 * Connects to the path of a single selected item on a new thread through NetFsRunnable, which
 * refreshes the current view after a successful connect. An empty selection shows a toast and
 * returns true; otherwise the main view is restored and false is returned.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

import java.util.List;

class ThreadOpenListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    ThreadOpenListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        boolean flag;
        if(list.size() == 0)
        {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
            flag = true;
        } else
        {
            // With two or more items no thread is started, but the main view is still restored.
            if(list.size() == 1)
            {
                final String filePath = ((FileItem)list.get(0)).getAbsolutePath();
                NetFsRunnable netfsrunnable = new NetFsRunnable(this, filePath);
                (new Thread(netfsrunnable)).start();
            }
            owner.activity.restoreMainView();
            flag = false;
        }
        return flag;
    }
}
