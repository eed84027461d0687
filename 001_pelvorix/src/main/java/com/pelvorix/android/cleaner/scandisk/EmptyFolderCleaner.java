package com.pelvorix.android.cleaner.scandisk;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.cleaner.scandisk.thumbnail.ScanCategory;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Folders with nothing in them below the roots, one item each.
 */
public class EmptyFolderCleaner extends ScanCategory {
    private final AtomicInteger nextItemId = new AtomicInteger(0);

    public EmptyFolderCleaner(CleanerManager scanRoot, List<String> initialPaths) {
        super(scanRoot, initialPaths, R.string.clean_category_empty_folders);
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
        String[] names = new File(result.path).list();
        return names != null && names.length == 0;
    }

    @Override
    protected boolean shouldEnterDirectory(ScanDirectory directory) {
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
        JunkItem item = new JunkItem(nextItemId.incrementAndGet(), categoryItem.getLevel() + 1, categoryItem);
        item.setType(4);
        item.setCategoryId(getCategoryId());
        item.setPath(path);
        item.setName(PathUtils.getFileName(path));
        return item;
    }

    @Override
    protected void handleJunkItem(JunkItem item, ScanEntry result) {
        item.setState(1);
        item.setChecked(true);
        scanListener.onJunkFound(result.path, result.size, true);
    }
}
