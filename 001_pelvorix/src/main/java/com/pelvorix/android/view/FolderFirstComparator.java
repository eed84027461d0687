/*
 * Orders explorer items for listing. The folder check runs before the sort key, so folders stay
 * first in descending order too; only the key and the name tie-break are reversed.
 */
package com.pelvorix.android.view;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.comparator.StringComparator;

/**
 * The explorer's order: folders before files, each by the sort type's key (0 name, 1 size,
 * 2 date modified, 3 type; plus 4 for descending), ties by name.
 */
class FolderFirstComparator extends StringComparator {
    private final int key;
    private final boolean ascending;

    FolderFirstComparator(int sortType) {
        super(true);
        // For example, sortType 6 gives key 2 and descending order, so the newest modified item
        // comes first.
        key = sortType % 4;
        ascending = sortType < 4;
    }

    @Override
    public int compare(Object o1, Object o2) {
        FileItem item1 = (FileItem) o1;
        FileItem item2 = (FileItem) o2;
        boolean folder1 = item1.getFileType().isDirectory();
        boolean folder2 = item2.getFileType().isDirectory();
        if (folder1 != folder2) {
            return folder1 ? -1 : 1;
        }
        // Key 0 leaves this at 0, so the name comparison below decides.
        int result = 0;
        if (key == 1) {
            result = Long.compare(item1.length(), item2.length());
        } else if (key == 2) {
            result = Long.compare(item1.lastModified(), item2.lastModified());
        } else if (key == 3) {
            // Names without a dot compare by an empty extension.
            result = compareStrings(extension(item1.getName()), extension(item2.getName()));
        }
        if (result == 0) {
            result = compareStrings(item1.getName(), item2.getName());
        }
        return ascending ? result : -result;
    }

    private static String extension(String name) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        // For example, "a.tar.gz" gives "gz", and a trailing dot gives the empty string.
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
