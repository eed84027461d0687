/*
 * Makes the first selected picture the current theme's background through a SetBackgroundTask
 * built from a source path and a target path. Local files run the task at once from their own
 * path. Remote files are given to AppRunner.downloadThenRun, which receives the task to run after
 * fetching the file into the temporary folder. Selection mode is left unchanged.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppConstants;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.utils.AppRunner;
import com.pelvorix.android.ui.theme.ThemeData;
import com.pelvorix.android.ui.theme.ThemeHelper;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

class SetWallpaperListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    SetWallpaperListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (owner.selectedItems.size() == 0) {
            ToastHelper.showResText(owner.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else {
            String absolutePath = ((FileItem) owner.selectedItems.get(0)).getAbsolutePath();
            // A null absolute path ends the click without any toast.
            if (absolutePath != null) {
                boolean isLocal = false;
                String sourcePath;
                if (PathUtils.isLocalPath(absolutePath)) {
                    sourcePath = absolutePath;
                    isLocal = true;
                } else {
                    // remote files are first downloaded into the temporary folder
                    sourcePath = AppConstants.TEMP_DIR + "/" + PathUtils.getFileName(absolutePath);
                }

                // A missing theme stops both the local run and the download, and shows a toast
                // instead.
                ThemeData theme = ThemeHelper.getInstance(owner.activity).getCurrentTheme();
                if (theme != null) {
                    // No separator is inserted, so the directory string must already end with one.
                    // For example, /t/blue/ gives /t/blue/background.dat.
                    String targetPath = theme.getDirectory() + "background.dat";
                    Runnable task = new SetBackgroundTask(this, sourcePath, targetPath);
                    if (isLocal) {
                        // The local case runs the task directly on the calling thread.
                        task.run();
                    } else {
                        // Example: a remote …/pic.jpg is fetched to TEMP_DIR/pic.jpg, which is
                        // already the task's source path.
                        AppRunner.downloadThenRun(owner.activity, absolutePath, sourcePath, task, false);
                    }
                } else {
                    ToastHelper.showText(owner.activity.getBaseContext(), "Sorry, cant set background as themedata is not available", 0);
                }
            }
        }

        return true;
    }
}
