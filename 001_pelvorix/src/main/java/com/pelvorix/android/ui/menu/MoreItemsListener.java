package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

class MoreItemsListener implements MenuItem.OnMenuItemClickListener {
    final ActivityMenuBase owner;

    MoreItemsListener(ActivityMenuBase activitymenubase)
    {
        owner = activitymenubase;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        // The panel is created on first use, before setItems needs it.
        if(owner.panel == null)
            ActivityMenuBase.access$5800(owner);
        // Items from index 5 onward go to the panel. Fewer than 5 items makes subList throw, and
        // exactly 5 gives an empty panel.
        owner.panel.setItems(owner.items.subList(5, owner.items.size()));
        ActivityMenuBase.access$5000(owner, true);
        return true;
    }
}
