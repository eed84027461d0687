/*
 * Closes the property panel's dialog and shows the folder that contains the panel's path in the
 * running file explorer.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.util.PathUtils;

class OpenInExplorerListener implements View.OnClickListener {
    final PropertyPanel dialog;

    OpenInExplorerListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception is swallowed. If no explorer instance exists, the dialog still closes but
        // nothing opens.
        try {
            if (dialog.dialog != null) {
                dialog.dialog.dismiss();
            }
            FileExplorerActivity fe = FileExplorerActivity.getInstance();
            if (fe != null) {
                fe.restoreMainView();
                // Opens the parent folder, not the item itself, so the item appears in its
                // listing.
                fe.openPath(PathUtils.getParentPath(dialog.path));
            }
        } catch (Exception e) {
        }
    }
}
