/*
 * Walks whole roots at every level, except through symbolic links, and takes each folder whose
 * listing is empty as one item under category id 10.
 */
package com.pelvorix.android.cleaner.scandisk;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.pop.prp.R;

import java.io.File;
import java.util.List;

/**
 * Folders with nothing in them below the roots, one item each.
 */
public class EmptyFolderCleaner extends EntryCategory {

    public EmptyFolderCleaner(CleanerManager scanRoot, List<String> initialPaths) {
        super(scanRoot, initialPaths, R.string.clean_category_empty_folders, 4);
    }

    @Override
    public int getCategoryId() {
        return 10;
    }

    @Override
    public String getCategoryName() {
        return "EmptyFolders";
    }

    @Override
    protected boolean acceptEntry(ScanEntry result) {
        if (!result.isDirectory) {
            return false;
        }
        // list() gives null for a folder that cannot be read, and that counts as not empty. A
        // folder holding only an empty folder is not itself empty, so only the innermost one is
        // found.
        String[] names = new File(result.path).list();
        return names != null && names.length == 0;
    }
}
