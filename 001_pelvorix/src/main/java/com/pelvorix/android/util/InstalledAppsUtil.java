package com.pelvorix.android.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The names of the installed packages, read from the package manager once and again on reload.
 */
public class InstalledAppsUtil {
    private static Set<String> packages;

    /**
     * Reads the installed packages; without force only when they were not read yet.
     */
    public static synchronized void reload(PackageManager pm, boolean force) {
        if (packages != null && !force) {
            return;
        }
        Set<String> names = new HashSet<String>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        packages = names;
    }

    public static synchronized boolean isInstalled(PackageManager pm, String packageName) {
        reload(pm, false);
        return packages.contains(packageName);
    }
}
