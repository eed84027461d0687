/*
 * Applies the edited mount modes when the dialog is confirmed. It saves every entry as remount
 * settings, remounts only the changed ones and marks mounts as changed.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.local.LocalFileSystem;

class RootConfirmListener implements DialogInterface.OnClickListener {
    final RootSettingsDialog dialog;
    final Context context;

    RootConfirmListener(RootSettingsDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String[] list = this.dialog.adapter.getChangedEntries();
        // With nothing changed, no settings are saved and no remount runs.
        if (list.length > 0) {
            // Saves all entries, not only the changed ones, before remounting.
            AppContext.getInstance(this.context).setRemountSettings(LocalFileSystem.joinMounts(this.dialog.adapter.getAllPaths()));
            try {
                // If remount throws, the stack trace is printed and setMountsChanged is skipped.
                // The dialog is still dismissed below.
                LocalFileSystem.remount(list);
                PathUtils.setMountsChanged(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.dialog.dismiss();
    }
}
