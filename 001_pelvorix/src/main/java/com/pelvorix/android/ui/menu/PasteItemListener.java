/*
 * Paste entry listener for ToolbarMenuItems. When the activity allows pasting, it pastes the
 * clipboard items, marks the paste started, turns off select mode and leaves paste mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.view.BaseExplorerView;

class PasteItemListener implements MenuItem.OnMenuItemClickListener {
    final ToolbarMenuItems owner;

    PasteItemListener(ToolbarMenuItems owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (this.owner.activity.canPaste()) {
            this.owner.activity.pasteItems(this.owner.activity.getClipboardItems());
            this.owner.activity.onPasteStarted();
            BaseExplorerView explorerView = this.owner.activity.getCurrentView();
            if (explorerView != null) {
                explorerView.setSelectMode(false);
            }
            this.owner.activity.exitPasteMode();
        } else {
            this.owner.activity.showToast(R.string.paste_not_allow_msg);
        }
        return true;
    }
}
