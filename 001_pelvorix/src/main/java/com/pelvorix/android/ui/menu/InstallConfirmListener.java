/*
 * Dialog click listener that closes the dialog, then hands the items' absolute paths and their
 * LocalFileObject items to AppRunner.installApks with the owner's activity.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The install was confirmed: the selected package files go to the installer.
 */
class InstallConfirmListener implements DialogInterface.OnClickListener {
    final InstallApkListener owner;
    /**
     * A raw list: each element must be a FileItem, or the cast in onClick throws
     * ClassCastException.
     */
    final List items;

    InstallConfirmListener(InstallApkListener owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        List<String> paths = new ArrayList<String>();
        List<LocalFileObject> files = new ArrayList<LocalFileObject>();
        // Every item adds its path, but only local ones go into files: one local and one remote
        // package give two paths and one file.
        for (Object o : items) {
            FileItem item = (FileItem) o;
            paths.add(item.getAbsolutePath());
            if (item instanceof LocalFileObject) {
                files.add((LocalFileObject) item);
            }
        }
        AppRunner.installApks(owner.owner.activity, paths, files);
    }
}
