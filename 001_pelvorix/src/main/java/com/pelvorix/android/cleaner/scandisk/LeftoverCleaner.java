/*
 * Scans the data and obb folders of one storage and takes each folder directly inside them whose
 * name the package manager does not know as an installed package. Each is filed as an item with
 * clean policy 4, with the folder name as its package name.
 */
package com.pelvorix.android.cleaner.scandisk;

import android.content.pm.PackageManager;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import java.io.File;
import java.util.Arrays;

/**
 * The folders apps that are no longer installed left in Android/data and Android/obb, one item
 * per folder.
 */
public class LeftoverCleaner extends EntryCategory {
    private final PackageManager packageManager;

    public LeftoverCleaner(CleanerManager scanRoot, String storagePath) {
        super(scanRoot, Arrays.asList(new File(storagePath, "Android/data").getPath(),
                new File(storagePath, "Android/obb").getPath()), R.string.clean_category_uninstalled, 2);
        this.packageManager = scanRoot.getContext().getPackageManager();
    }

    @Override
    public int getCategoryId() {
        return 2;
    }

    @Override
    public String getCategoryName() {
        return "UninstalledLeftovers";
    }

    @Override
    protected boolean shouldEnterDirectory(ScanDirectory directory) {
        // Only the two roots are listed, so a leftover folder's own subfolders are never tested.
        return directory.type == 1;
    }

    @Override
    protected boolean acceptEntry(ScanEntry result) {
        if (!result.isDirectory) {
            return false;
        }
        try {
            // A lookup that succeeds means the package is installed, so the folder is kept out;
            // NameNotFoundException is the only sign of a leftover. For example,
            // Android/data/com.gone is taken once com.gone is no longer installed.
            packageManager.getApplicationInfo(PathUtils.getFileName(result.path), 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    @Override
    protected JunkItem createJunkItem(String path, String packageName) {
        JunkItem item = super.createJunkItem(path, packageName);
        item.setPackageName(PathUtils.getFileName(path));
        item.setCleanPolicy(4);
        return item;
    }
}
