/*
 * Puts the whole selection on the clipboard with the copy flag true, the counterpart of
 * CutListener's false, and then leaves selection mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.util.DeviceUtil;

class CopyListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    CopyListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        BrowserMenuContext.setClipboard(owner.activity, true, DeviceUtil.toArray(owner.selectedItems));
        owner.activity.exitSelectionMode();
        return true;
    }
}
