/*
 * Copies the selected items into a new list, casting each to AppFile, and passes that list to the
 * app manager's showAppActions. An empty selection shows a toast instead, and selection mode is
 * left in every case.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.app.AppFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class AppListCollector implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    AppListCollector(BrowserMenuContext browsermenucontext)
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
        if(list.size() >= 1 && (list.get(0) instanceof AppFile))
        {
            // Reached only when the first item is an AppFile; the cast on each item requires the
            // remaining items to be apps as well.
            Iterator iterator = list.iterator();
            ArrayList arraylist = new ArrayList();
            do
            {
                if(!iterator.hasNext())
                    break;
                FileItem fileitem = (FileItem)iterator.next();
                arraylist.add((AppFile)fileitem);
            } while(true);
            owner.activity.getAppManager().showAppActions(owner.activity, arraylist);
        }
        owner.activity.exitSelectionMode();
        return true;
    }
}
