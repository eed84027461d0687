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
        // The bar shows items 0 to 3 plus "extra", so items from index 4 onward go to the panel.
        owner.panel.setItems(owner.items.subList(4, owner.items.size()));
        ActivityMenuBase.access$5000(owner, true);
        return true;
    }
}
