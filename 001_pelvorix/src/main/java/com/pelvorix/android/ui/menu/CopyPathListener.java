/*
 * Copies the absolute path of a single selected item through the activity's copyPath, running it
 * through PathUtils.normalizePath first unless PathUtils.isSpecialPath says it is special.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.List;

class CopyPathListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CopyPathListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        // An empty selection shows a toast; two or more selected items do nothing at all.
        if(list.size() == 0)
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        else
        if(list.size() == 1)
        {
            String s = ((FileItem)list.get(0)).getAbsolutePath();
            if(!PathUtils.isSpecialPath(s))
                s = PathUtils.normalizePath(s);
            owner.activity.copyPath(s);
        }
        return true;
    }
}
