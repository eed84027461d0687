package com.pelvorix.fs.util;

import android.os.StatFs;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes as people read them, and the file-name helpers that go with writing files.
 */
public final class SizeFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB"};

    private SizeFormatter() {
    }

    /**
     * 512 gives "512 B", 1536 gives "1.5 KB", 3 * 1024^3 gives "3 GB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + " " + UNITS[0];
        }
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(value) + " " + UNITS[unit];
    }

    /**
     * The block count, the available block count and the block size of the volume holding path;
     * zeros when it can't be read.
     */
    public static long[] getBlockInfo(String path) {
        try {
            StatFs stat = new StatFs(path);
            return new long[]{stat.getBlockCountLong(), stat.getAvailableBlocksLong(), stat.getBlockSizeLong()};
        } catch (IllegalArgumentException e) {
            return new long[]{0, 0, 0};
        }
    }

    /**
     * The path itself when nothing is there, else the first free of "name (1).ext",
     * "name (2).ext"...
     */
    public static String getUniquePath(String path) {
        FileManager fm = FileManager.getInstance();
        if (fm.getFileItem(path) == null) {
            return path;
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        String base = dot > slash + 1 ? path.substring(0, dot) : path;
        String ext = dot > slash + 1 ? path.substring(dot) : "";
        for (int i = 1; ; i++) {
            String candidate = base + " (" + i + ")" + ext;
            if (fm.getFileItem(candidate) == null) {
                return candidate;
            }
        }
    }

    /**
     * Replaces the characters file systems refuse in names with '_'.
     */
    public static String toValidFileName(String name) {
        return name.replaceAll("[\\\\/:*?\"<>|\\x00-\\x1f]", "_");
    }

    /**
     * Whether a zip can be made of the item at path: a local file or folder whose folder can be
     * written, where the archive goes.
     */
    public static boolean isZipable(String path) {
        if (!PathUtils.isLocalPath(path)) {
            return false;
        }
        File parent = new File(PathUtils.toLocalPath(path)).getParentFile();
        return parent != null && parent.canWrite();
    }
}
