/*
 * When the property dialog is dismissed, relists the explorer's current directory if the panel
 * reports changes, then releases the panel. hasChanges is read before release.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.view.BaseExplorerView;

class PropertyDismissListener implements DialogInterface.OnDismissListener {
    final PropertyDialog owner;

    PropertyDismissListener(PropertyDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (this.owner.propertyInfo.hasChanges()) {
            FileExplorerActivity activity = FileExplorerActivity.getInstance();
            // With no explorer activity or current view, the refresh is skipped, but the panel is
            // still released.
            if (activity != null) {
                BaseExplorerView pager = activity.getCurrentView();
                if (pager != null) {
                    pager.listCurrentDir(true);
                }
            }
        }
        this.owner.propertyInfo.release();
    }
}
