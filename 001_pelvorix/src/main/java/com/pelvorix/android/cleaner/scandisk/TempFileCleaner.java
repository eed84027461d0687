/*
 * Takes as its own item every file below the roots that has one of the three suffixes, ignoring
 * case. A folder is never taken, even one named that way.
 */
package com.pelvorix.android.cleaner.scandisk;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;

import java.util.List;
import java.util.Locale;

/**
 * Temporary and log files (.tmp, .temp, .log) anywhere below the roots, one item each.
 */
public class TempFileCleaner extends EntryCategory {
    private static final String[] SUFFIXES = {".tmp", ".temp", ".log"};

    public TempFileCleaner(CleanerManager scanRoot, List<String> initialPaths) {
        super(scanRoot, initialPaths, R.string.clean_category_temp_files, 3);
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
        // Locale.US keeps the lower-casing stable in locales such as Turkish; APP.LOG becomes
        // app.log and matches.
        String name = PathUtils.getFileName(result.path).toLowerCase(Locale.US);
        for (String suffix : SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
