/*
 * Reacts to the end of a cloud (pcs) sync. On success it points the current explorer view at the
 * cloud root, refreshes file-system roots and windows, and records the sync time. When the current
 * account differs from the previous one, it calls ToolsLauncher.onAccountChanged with the account
 * path and refreshes that path as well. A failed sync, or an empty third argument, leaves
 * everything untouched.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.ui.pcs.PcsAccountManager;
import com.pelvorix.android.ui.pcs.SyncFinishListener;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.FileType;
import com.pelvorix.fs.impl.pcs.PcsFileSystem;
import com.pelvorix.fs.FileSystemManager;

class CloudSyncCallback implements SyncFinishListener {
    final ToolsLauncher host;

    CloudSyncCallback(ToolsLauncher launcher) {
        this.host = launcher;
    }

    @Override
    public void onSyncFinished(boolean paramBoolean, String paramString1, String paramString2) {
        // Both a true success flag and a non-empty paramString2 are required; paramString1 is
        // never read.
        if ((paramBoolean) && (DeviceUtil.isNotEmpty((CharSequence) paramString2))) {
            String str = PcsFileSystem.getRootFile().getPath();

            BaseExplorerView localBaseExplorerView = this.host.activity.getCurrentView();
            if (localBaseExplorerView != null) {
                // On the same root the view is already inside the cloud tree, so it is refreshed
                // in place rather than navigated.
                if (PathUtils.isSameRoot(str, localBaseExplorerView.getPath())) {
                    if ((PathUtils.isPcsPath(str)) && (DeviceUtil.isNotEmpty((CharSequence) PcsAccountManager.getInstance().getAccount())) && (!PcsAccountManager.getInstance().getAccount().equals(PcsAccountManager.getInstance().getPreviousAccount()))) {
                        this.host.onAccountChanged(PcsAccountManager.getInstance().getAccountPath());
                    }
                    localBaseExplorerView.refresh(true);
                } else {
                    if ((DeviceUtil.isNotEmpty((CharSequence) PcsAccountManager.getInstance().getAccount())) && (!PcsAccountManager.getInstance().getAccount().equals(PcsAccountManager.getInstance().getPreviousAccount()))) {
                        this.host.onAccountChanged(PcsAccountManager.getInstance().getAccountPath());
                    }
                    if (PathUtils.isPcsPath(localBaseExplorerView.getPath())) {
                        localBaseExplorerView.browseTo(str);
                    } else {
                        localBaseExplorerView.browseTo("pcs://");
                    }
                }
            }

            // The root path is always refreshed; the account path is refreshed only when the
            // account changed.
            FileSystemManager.getInstance().refresh(PathUtils.getRootPath());
            if ((DeviceUtil.isNotEmpty((CharSequence) PcsAccountManager.getInstance().getAccount())) && (!PcsAccountManager.getInstance().getAccount().equals(PcsAccountManager.getInstance().getPreviousAccount()))) {
                FileSystemManager.getInstance().refresh(PcsAccountManager.getInstance().getAccountPath());
            }
            this.host.activity.refreshWindows(true);

            // The root's type is set back to PCS_ROOT after all the refreshes above have run.
            PcsFileSystem.getRootFile().setFileType(FileType.PCS_ROOT);

            AppContext.getInstance(this.host.activity).setLastSyncTime(System.currentTimeMillis());
        }
    }
}
