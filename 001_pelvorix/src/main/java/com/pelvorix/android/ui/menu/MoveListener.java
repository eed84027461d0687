/*
 * Starts a move of the selected items. For a remote or cloud current path it opens the activity's
 * copy-to dialog with false as the last argument. Otherwise it opens the path chooser at
 * DateUtils.getDefaultPath(), and MoveConfirmListener performs the move once a folder is
 * confirmed.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;

import java.util.List;

class MoveListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    MoveListener(BrowserMenuContext browsermenucontext)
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
            String s = owner.getCurrentPath();
            if(PathUtils.isRemotePath(s) || PathUtils.isCloudPath(s))
            {
                // SaveToListener passes true as the last argument to this same dialog.
                owner.activity.showCopyToDialog(owner.activity.getString(R.string.action_move_to), list, false);
            } else
            {
                // The listener keeps the selection list itself; its items go into pendingItems
                // only when the user confirms.
                MoveConfirmListener moveconfirmlistener = new MoveConfirmListener(this, list);
                String defaultFolder = DateUtils.getDefaultPath();
                // i is -1, or -2 on large screens.
                int i = -1;
                if(AppConfig.isLargeScreen)
                    i = -2;
                owner.activity.showPathChooser(R.drawable.menu_operating, owner.activity.getString(R.string.action_move_to), moveconfirmlistener, i, defaultFolder);
            }
        }
        return true;
    }
}
