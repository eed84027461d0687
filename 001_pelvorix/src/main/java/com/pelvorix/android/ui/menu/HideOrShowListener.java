/*
 * Dismisses the owner's panel if it is showing, then calls ActivityMenuBase.access$5000 with
 * false; MoreItemsListener calls the same method with true.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class HideOrShowListener implements MenuItem.OnMenuItemClickListener {
    final ActivityMenuBase owner;

    HideOrShowListener(ActivityMenuBase activitymenubase)
    {
        owner = activitymenubase;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        if(owner.panel.isShown())
            owner.panel.dismiss();
        ActivityMenuBase.access$5000(owner, false);
        return true;
    }
}
