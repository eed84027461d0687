package com.pelvorix.android.view;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.util.comparator.StringComparator;

/**
 * The explorer's default order: folders before files, each by name.
 */
class FolderFirstComparator extends StringComparator {
    FolderFirstComparator() {
        super(true);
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
        return compareStrings(item1.getName(), item2.getName());
    }
}
