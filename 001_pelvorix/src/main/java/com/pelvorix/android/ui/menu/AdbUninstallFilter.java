/*
 * Item filter that matches only a non-directory APK, and only while ADB is connected and the app
 * context reports at least one ADB file.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.view.filter.ItemFilter;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.adb.AdbHelper;

import java.util.ArrayList;

class AdbUninstallFilter implements ItemFilter {
    final BrowserMenuContext helper;

    AdbUninstallFilter(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean matches(FileItemState state) {
        if (state.isApkFile && !state.isDirectory && AdbHelper.isConnected()) {
            ArrayList<FileItem> files = new ArrayList<>();
            // The ADB file list is loaded into a fresh list on every call, so each match check
            // repeats the lookup.
            AppContext.getInstance(this.helper.activity).loadAdbFiles(files);
            if (!files.isEmpty()) {
                return true;
            }
        }

        return false;
    }
}
