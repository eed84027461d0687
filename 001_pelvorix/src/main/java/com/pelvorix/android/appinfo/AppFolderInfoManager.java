package com.pelvorix.android.appinfo;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.TaskCallback;

import java.io.File;
import java.util.ArrayList;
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

    /**
     * A folder an app left on the storage; its size counter is set once it is being counted.
     */
    public static class RemnantFolder {
        public final String path;
        private TaskCallback sizeCounter;

        public RemnantFolder(String path) {
            this.path = path;
        }

        public synchronized TaskCallback getSizeCounter() {
            return sizeCounter;
        }

        public synchronized void setSizeCounter(TaskCallback sizeCounter) {
            this.sizeCounter = sizeCounter;
        }
    }

    /**
     * The folders of a package still on the storage: its folders under Android/data, obb and
     * media, and one named after it at the top.
     */
    public ArrayList<RemnantFolder> findRemnants(String storage, String packageName) {
        ArrayList<RemnantFolder> folders = new ArrayList<RemnantFolder>();
        String[] parents = {"Android/data", "Android/obb", "Android/media", ""};
        for (String parent : parents) {
            File folder = new File(new File(storage, parent), packageName);
            if (folder.isDirectory()) {
                folders.add(new RemnantFolder(folder.getAbsolutePath()));
            }
        }
        return folders;
    }

    /**
     * The icon file kept for a package; the icons of removed apps are not kept, so this is null
     * and the generic app icon shows.
     */
    public String getIconPath(String packageName) {
        return null;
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
