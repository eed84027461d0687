/*
 * Puts the whole selection on the clipboard with the copy flag false, the counterpart of
 * CopyListener's true, and then leaves selection mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.util.DeviceUtil;

class CutListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CutListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BrowserMenuContext.setClipboard(owner.activity, false, DeviceUtil.toArray(owner.selectedItems));
        owner.activity.exitSelectionMode();
        return true;
    }
}
