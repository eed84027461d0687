package com.pelvorix.android.cleaner.scandisk;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.cleaner.scandisk.thumbnail.ScanCategory;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Temporary and log files (.tmp, .temp, .log) anywhere below the roots, one item each.
 */
public class TempFileCleaner extends ScanCategory {
    private static final String[] SUFFIXES = {".tmp", ".temp", ".log"};
    private final AtomicInteger nextItemId = new AtomicInteger(0);

    public TempFileCleaner(CleanerManager scanRoot, List<String> initialPaths) {
        super(scanRoot, initialPaths, R.string.clean_category_temp_files);
    }

    @Override
    public int getCategoryId() {
        return 9;
    }

    @Override
    public String getCategoryName() {
        return "TempFiles";
    }

    @Override
    protected boolean acceptEntry(ScanEntry result) {
        if (result.isDirectory) {
            return false;
        }
        String name = PathUtils.getFileName(result.path).toLowerCase(Locale.US);
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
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
        item.setType(3);
        item.setCategoryId(getCategoryId());
        item.setPath(path);
        item.setName(PathUtils.getFileName(path));
        item.setSize(new File(path).length());
        return item;
    }

    @Override
    protected void handleJunkItem(JunkItem item, ScanEntry result) {
        item.setState(1);
        item.setChecked(true);
        scanListener.onJunkFound(result.path, result.size, true);
    }
}
