package com.pelvorix.fs.task;

import java.util.Locale;

/**
 * What a folder holds, counted below it: files, folders, their total size and the room they take
 * on the disk (whole blocks).
 */
public class DirectoryStats {
    public int fileCount;
    public int folderCount;
    public long totalSize;
    public long diskSize;
    // of these, the files in cache, thumbnail and temporary folders (and temporary files)
    public int cacheFileCount;
    public long cacheSize;
    public int thumbnailFileCount;
    public long thumbnailSize;
    public int tempFileCount;
    public long tempSize;

    public static final int KIND_OTHER = 0;
    public static final int KIND_CACHE = 1;
    public static final int KIND_THUMBNAIL = 2;
    public static final int KIND_TEMP = 3;

    /**
     * What a file or folder below a folder of parentKind holds: all below a cache, thumbnail or
     * temporary folder is of its kind.
     */
    public static int kindOf(String name, boolean directory, int parentKind) {
        if (parentKind != KIND_OTHER) {
            return parentKind;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        if (directory) {
            if (lower.equals("cache") || lower.equals(".cache") || lower.equals("caches")) {
                return KIND_CACHE;
            }
            if (lower.equals("thumbnails") || lower.equals(".thumbnails") || lower.equals(".thumbs")) {
                return KIND_THUMBNAIL;
            }
            if (lower.equals("temp") || lower.equals("tmp") || lower.equals(".tmp")) {
                return KIND_TEMP;
            }
        } else if (lower.endsWith(".tmp") || lower.endsWith(".temp")) {
            return KIND_TEMP;
        }
        return KIND_OTHER;
    }
}
