/*
 * Runs after a delay for a tapped remnant row: it reads the row's holder, checks the group and
 * child positions against the current lists, and opens a property dialog for that folder.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.TaskCallback;

import java.io.File;

class DelayedFolderActionRunnable implements Runnable {
    final View view;
    final ItemPostClickListener clickListener;

    DelayedFolderActionRunnable(ItemPostClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public void run() {
        RemnantViewHolder holder = (RemnantViewHolder) this.view.getTag();
        // The positions were recorded when the row was last bound, and groups can be updated since
        // then, so both indexes are checked before use.
        if (holder != null && holder.groupPosition >= 0 && holder.groupPosition < this.clickListener.adapter.owner.groups.size()) {
            AppRemnantGroup group = this.clickListener.adapter.owner.groups.get(holder.groupPosition);
            if (holder.childPosition >= 0 && holder.childPosition < group.folders.size()) {
                AppFolderInfoManager.RemnantFolder rf = group.folders.get(holder.childPosition);
                if (rf != null) {
                    LocalFileObject fi = new LocalFileObject(new File(rf.path));
                    PropertyDialog dialog = new PropertyDialog(this.clickListener.adapter.owner.activity, fi, true);
                    // The counter is read once into a local under the folder's lock, so the null
                    // test and the value handed to the dialog are the same one.
                    synchronized (rf) {
                        TaskCallback callback = (TaskCallback) rf.getSizeCounter();
                        // fall back to a fresh count when the folder has not been scanned yet
                        dialog.setCallback(callback == null
                                ? ClearAppRemnantsDialog.getFolderInfo(this.clickListener.adapter.owner, holder.groupPosition, holder.childPosition, false)
                                : callback);
                    }
                    // The dialog is shown only after its callback has been set.
                    dialog.show();
                }
            }
        }
    }
}
