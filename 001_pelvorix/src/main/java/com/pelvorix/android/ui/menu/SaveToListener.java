/*
 * Opens the activity's copy-to dialog, titled with the save-to string, for the whole selection
 * with true as the last argument. It does not check for an empty selection first.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;

class SaveToListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    SaveToListener(BrowserMenuContext browsermenucontext)
    {
        owner = browsermenucontext;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuitem)
    {
        owner.activity.showCopyToDialog(owner.activity.getString(R.string.action_save_to), owner.selectedItems, true);
        return true;
    }
}
