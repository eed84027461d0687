/*
 * Installs the selected package files. When root is available and install confirmation is enabled,
 * it first shows a dialog whose buttons are InstallConfirmListener and InstallCancelListener.
 * Otherwise it installs at once: each network path goes to installRemoteApk on its own, and all
 * other paths are collected for one AppRunner.installApks call. Selection mode ends on both paths.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.impl.local.LocalFileSystem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class InstallApkListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    InstallApkListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List items = owner.selectedItems;
        if (items.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else if (items.size() >= 1) {
            // Because of the && short-circuit, the confirmation preference is read only when
            // isRootAvailable returns true.
            if (LocalFileSystem.isRootAvailable(owner.activity, false) && AppContext
            .getInstance(owner.activity).isInstallConfirmEnabled()) {
                DialogBuilder builder = new DialogBuilder(owner.activity);
                builder.setTitle(owner.activity.getText(R.string.message_confirm)).setMessage(owner.activity.getText(R.string.apk_install_confirm)).setPositiveButton(R.string.confirm_ok, new InstallConfirmListener(this, items)).setNegativeButton(R.string.confirm_cancel, new InstallCancelListener(this));
                builder.show();
            } else {
                // Stays null until a LocalFileObject is seen, so installApks can receive paths
                // together with a null list.
                Object appObjects = null;
                ArrayList paths = new ArrayList();
                Iterator iterator = items.iterator();

                while (iterator.hasNext()) {
                    FileItem file = (FileItem) iterator.next();
                    // Network items never enter paths, so a selection made up only of network
                    // files makes no installApks call.
                    if (PathUtils.isNetworkPath(file.getPath())) {
                        owner.activity
                                .installRemoteApk(file.getPath(), file.getAbsolutePath());
                    } else {
                        paths.add(file.getAbsolutePath());
                        if (file instanceof LocalFileObject) {
                            if (appObjects == null) {
                                appObjects = new ArrayList();
                            }

                            ((List) appObjects).add((LocalFileObject) file);
                        }
                    }
                }

                // Example: one remote and two local packages give one installRemoteApk call, then
                // installApks with two paths.
                if (paths.size() > 0) {
                    AppRunner.installApks(owner.activity, paths, (List) appObjects);
                }
            }

            // Also runs on the confirmation branch, right after builder.show() returns.
            owner.activity.exitSelectionMode();
        }

        return true;
    }
}
