/*
 * Opens ImageCommentPostActivity for the first selected item, attaching that item to the launch
 * intent, then closes the menu. An empty selection only shows a toast.
 */
package com.pelvorix.android.ui.menu;

import android.content.Intent;
import android.view.MenuItem;

import com.pelvorix.android.pop.app.ImageCommentPostActivity;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileItem;

import java.util.List;

class CommentPostListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CommentPostListener(BrowserMenuContext browsermenucontext)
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
            Intent intent = new Intent(owner.activity, ImageCommentPostActivity.class);
            // Only list.get(0) is attached; any further selected items are ignored.
            owner.activity.attachFile(intent, (FileItem)list.get(0));
            owner.activity.startActivity(intent);
            owner.activity.closeMenu();
        }
        // Returns true in both branches; the menu stays open after the empty-selection toast.
        return true;
    }
}
