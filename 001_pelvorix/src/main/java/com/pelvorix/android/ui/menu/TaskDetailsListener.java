/*
 * Shows a TaskDetailsDialog when exactly one item is selected and its "task" extra is a
 * BackgroundTask, then closes the menu either way.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.ui.details.TaskDetailsDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.task.BackgroundTask;

import java.util.List;

class TaskDetailsListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    TaskDetailsListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        List list = owner.selectedItems;
        // Short-circuit && means getExtra is called only when the list holds exactly one item.
        if(list.size() == 1 && (((FileItem)list.get(0)).getExtra("task") instanceof BackgroundTask))
            (new TaskDetailsDialog(owner.activity, (FileItem)list.get(0))).show();
        owner.activity.closeMenu();
        return false;
    }
}
