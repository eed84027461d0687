/*
 * Supplies the rules shared by the per-entry categories: each accepted path is its own root and
 * key, is numbered in the order it is found, and is sized in full when created. By default each
 * item is checked and reported as checked. Subclasses choose which entries to accept and may
 * narrow which folders are entered.
 */
package com.pelvorix.android.cleaner.scandisk;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.FileSizeUtils;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.cleaner.scandisk.thumbnail.ScanCategory;
import com.pelvorix.android.util.PathUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A category whose every accepted file or folder is an item of its own, found anywhere below the
 * roots except through symbolic links, and selected for cleaning.
 */
abstract class EntryCategory extends ScanCategory {
    private final int itemType;
    private final AtomicInteger nextItemId = new AtomicInteger(0);

    EntryCategory(CleanerManager scanRoot, List<String> initialPaths, int nameRes, int itemType) {
        super(scanRoot, initialPaths, nameRes);
        this.itemType = itemType;
    }

    @Override
    protected boolean shouldEnterDirectory(ScanDirectory directory) {
        // Type 2 marks a symbolic link, so every folder except a link is entered, the roots
        // included.
        return directory.type != 2;
    }

    @Override
    protected boolean isExcludedDirectory(String path, ScanDirectory directory) {
        return false;
    }

    @Override
    protected String findRootPath(String filePath) {
        return filePath;
    }

    @Override
    protected String normalizePath(String path) {
        return path;
    }

    @Override
    protected JunkItem createJunkItem(String path, String packageName) {
        // Ids start at 1 because incrementAndGet returns the increased value; the level is one
        // below the category's.
        JunkItem item = new JunkItem(nextItemId.incrementAndGet(), categoryItem.getLevel() + 1, categoryItem);
        item.setType(itemType);
        item.setCategoryId(getCategoryId());
        item.setPath(path);
        item.setName(PathUtils.getFileName(path));
        // For a folder, this walks its whole tree once more, on the scan thread.
        item.setSize(FileSizeUtils.calculateSize(path));
        return item;
    }

    @Override
    protected void handleJunkItem(JunkItem item, ScanEntry result) {
        item.setState(1);
        item.setChecked(true);
        scanListener.onJunkFound(result.path, result.size, true);
    }
}
