package com.pelvorix.android.cleaner;

import java.io.File;

public class FileSizeUtils {

    /**
     * The bytes a file holds, or all files below a folder together; symbolic links inside are not
     * followed. 0 for a missing path.
     */
    public static long calculateSize(String path) {
        return sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!child.isDirectory() || !isLink(child)) {
                    size += sizeOf(child);
                }
            }
        }
        return size;
    }

    /**
     * True for a symbolic link, or a path that cannot be resolved.
     */
    public static boolean isLink(File file) {
        try {
            File parent = file.getParentFile().getCanonicalFile();
            return !new File(parent, file.getName()).getCanonicalFile().equals(new File(parent, file.getName()));
        } catch (Exception e) {
            return true;
        }
    }
}
