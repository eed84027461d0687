/*
 * Finds the cache folder directly inside each installed app's Android/data folder on one storage
 * and files it as its own item. Each item is labelled with the app's name from the package manager
 * and marked with clean policy 1. Roots are built from the package manager at every scan instead
 * of from a fixed list, and the walk goes only one level into each root.
 */
package com.pelvorix.android.cleaner.scandisk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The cache folders installed apps keep on the storage (Android/data/package/cache), one item
 * each, named after its app and suggested for cleaning.
 */
public class AppCacheCleaner extends EntryCategory {
    private final PackageManager packageManager;
    private final String storagePath;

    public AppCacheCleaner(CleanerManager scanRoot, String storagePath) {
        // The fixed root list is left empty because getRootPaths below supplies the roots.
        super(scanRoot, Collections.<String>emptyList(), R.string.clean_category_cache, 1);
        this.packageManager = scanRoot.getContext().getPackageManager();
        this.storagePath = storagePath;
    }

    @Override
    public int getCategoryId() {
        return 1;
    }

    @Override
    public String getCategoryName() {
        return "AppCache";
    }

    /**
     * The data folder of each app installed now.
     */
    @Override
    protected List<String> getRootPaths() {
        List<String> roots = new ArrayList<String>();
        // Flag 0 asks for no extra info. An app with no folder here still yields a root, which
        // scan() skips because it is not a directory.
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            roots.add(new File(storagePath, "Android/data/" + app.packageName).getPath());
        }
        return roots;
    }

    @Override
    protected boolean shouldEnterDirectory(ScanDirectory directory) {
        // Only roots (type 1) are listed, so for Android/data/com.x only its direct children are
        // tested, and com.x/cache/sub is never reached.
        return directory.type == 1;
    }

    @Override
    protected boolean acceptEntry(ScanEntry result) {
        return result.isDirectory && PathUtils.getFileName(result.path).equals("cache");
    }

    @Override
    protected JunkItem createJunkItem(String path, String packageName) {
        JunkItem item = super.createJunkItem(path, packageName);
        // The parent folder's name is the package: for .../Android/data/com.x/cache this gives
        // com.x.
        String name = new File(path).getParentFile().getName();
        item.setPackageName(name);
        item.setCleanPolicy(1);
        try {
            // The label replaces the folder name that getName would otherwise show.
            item.setDisplayName(PackageUtils.getAppLabel(packageManager, packageManager.getApplicationInfo(name, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            // uninstalled during the scan: keeps the folder's name
        }
        return item;
    }
}
