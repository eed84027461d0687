/*
 * Handles the explorer toolbar's paste button. When the activity allows it, the listener pastes
 * the clipboard items, reports the paste started, ends select mode on the current view and exits
 * paste mode.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.BaseExplorerView;

class PasteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final ExplorerToolbar toolbar;
    final FileExplorerActivity activity;

    PasteMenuItemListener(ExplorerToolbar toolbar, FileExplorerActivity activity) {
        this.toolbar = toolbar;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (this.activity.canPaste()) {
            this.activity.pasteItems(this.activity.getClipboardItems());
            this.activity.onPasteStarted();
            BaseExplorerView explorerView = this.activity.getCurrentView();
            // The current view may be null; then only the select-mode step is skipped.
            if (explorerView != null) {
                explorerView.setSelectMode(false);
            }
            this.activity.exitPasteMode();
        } else {
            this.activity.showToast(R.string.paste_not_allow_msg);
        }
        return true;
    }
}
