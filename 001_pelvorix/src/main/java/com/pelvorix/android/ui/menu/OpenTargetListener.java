/*
 * Reads the task stored as the "task" extra of the first selected item, normalizes the "target"
 * entry of its summary, and opens that path. The main view is restored in every case.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.BackgroundTask;

import java.util.List;

class OpenTargetListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    OpenTargetListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        String s;
        if(list.size() > 0)
        {
            // An empty selection, or a first item without a BackgroundTask extra, goes straight to
            // restoring the main view.
            Object obj = ((FileItem)list.get(0)).getExtra("task");
            if(obj instanceof BackgroundTask)
            {
                s = PathUtils.normalizePath(((BackgroundTask)obj).summary().optString("target"));
                owner.activity.openTarget(s);
            }
        }
        owner.activity.restoreMainView();
        return false;
    }
}
