/*
 * Handles confirmation in the copy-to folder chooser. It records the chosen folder as a recent
 * path, loads the given items into the activity's pending list and into ClipboardManager2 in copy
 * mode, and leaves selection mode. It then goes to the chosen folder and dismisses the chooser.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

import com.pelvorix.android.util.PreferenceHelper;
import com.pelvorix.android.view.ClipboardManager2;

import java.util.List;

class CopyToDialogClickListener implements DialogInterface.OnClickListener {
    final List items;
    final CopyToListener parent;

    CopyToDialogClickListener(CopyToListener parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceHelper.getInstance().addRecentPath(parent.owner.activity.pathChooser.getCurrentPath(), true);
        // copyMode is set before setItems reads it, so the clipboard receives true.
        parent.owner.activity.copyMode = true;
        // Clearing first keeps entries from an earlier copy or cut out of the pending list.
        parent.owner.activity.pendingItems.clear();
        parent.owner.activity.pendingItems.addAll(items);
        ClipboardManager2.getInstance(parent.owner.activity).setItems(items, parent.owner.activity.copyMode);
        parent.owner.activity.exitSelectionMode();
        parent.owner.activity
                .gotoPath(parent.owner.activity.pathChooser.getCurrentPath());
        // The chooser is dismissed last, after getCurrentPath has been read for both the recent
        // path and the navigation.
        parent.owner.activity.pathChooser.dismiss();
    }
}
