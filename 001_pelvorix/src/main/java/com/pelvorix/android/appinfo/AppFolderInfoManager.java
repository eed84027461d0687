package com.pelvorix.android.appinfo;

import com.pelvorix.fs.FileItem;

import java.util.HashSet;
import java.util.Set;

/**
 * The packages whose folders on the storage are known to belong to an installed app; a package
 * leaves the set when it is removed, so its folders count as left behind.
 */
public class AppFolderInfoManager {
    private static AppFolderInfoManager instance;
    private final Set<String> packages = new HashSet<String>();

    public static synchronized AppFolderInfoManager getInstance() {
        if (instance == null) {
            instance = new AppFolderInfoManager();
        }
        return instance;
    }

    public synchronized void addPackage(String packageName) {
        packages.add(packageName);
    }

    public synchronized void removePackage(String packageName) {
        packages.remove(packageName);
    }

    /**
     * A folder named after an installed package (as under Android/data and Android/obb).
     */
    public synchronized boolean isAppFolder(FileItem item) {
        return item.getFileType().isDirectory() && packages.contains(item.getName());
    }
}
