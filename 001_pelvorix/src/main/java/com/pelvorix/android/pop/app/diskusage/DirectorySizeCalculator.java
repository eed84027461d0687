package com.pelvorix.android.pop.app.diskusage;

import com.pelvorix.android.cleaner.FileSizeUtils;
import com.pelvorix.fs.util.DirectorySize;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the bytes and files below a folder (a file counts itself), not following symbolic
 * links. Each folder's count is kept until forgotten, so a folder just counted opens at once.
 */
class DirectorySizeCalculator {
    private final Map<String, DirectorySize> sizes = new ConcurrentHashMap<String, DirectorySize>();

    /**
     * Null for a path that is gone.
     */
    DirectorySize calculate(File file) {
        if (!file.isDirectory()) {
            return file.exists() ? new DirectorySize(file, file.length(), 1) : null;
        }
        DirectorySize known = sizes.get(file.getPath());
        if (known != null) {
            return known;
        }
        long size = 0;
        int count = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && FileSizeUtils.isLink(child)) {
                    continue;
                }
                DirectorySize childSize = calculate(child);
                if (childSize != null) {
                    size += childSize.size;
                    count += childSize.getFileCount();
                }
            }
        }
        DirectorySize result = new DirectorySize(file, size, count);
        sizes.put(file.getPath(), result);
        return result;
    }

    /**
     * Drops the counts of the folder and everything below it.
     */
    void forget(File dir) {
        String path = dir.getPath();
        Iterator<String> keys = sizes.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            if (key.equals(path) || key.startsWith(path.endsWith("/") ? path : path + "/")) {
                keys.remove();
            }
        }
    }
}
