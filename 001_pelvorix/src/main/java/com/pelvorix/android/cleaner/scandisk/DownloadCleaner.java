/*
 * Lists each entry directly inside the storage's Download folder as an item with clean policy 2
 * and reports it to listeners as unchecked. Entries that an earlier category claimed are left out.
 */
package com.pelvorix.android.cleaner.scandisk;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.pop.prp.R;

import java.io.File;
import java.util.Collections;

/**
 * What the Download folder holds, one item per entry: it may be wanted, so each is suggested to
 * keep and left unselected (selecting one asks first).
 */
public class DownloadCleaner extends EntryCategory {

    public DownloadCleaner(CleanerManager scanRoot, String storagePath) {
        super(scanRoot, Collections.singletonList(new File(storagePath, "Download").getPath()),
                R.string.clean_category_download, 5);
    }

    @Override
    public int getCategoryId() {
        return 5;
    }

    @Override
    public String getCategoryName() {
        return "Downloads";
    }

    @Override
    protected boolean shouldEnterDirectory(ScanDirectory directory) {
        // Only the root is entered, so a subfolder of Download becomes one item of its full size
        // rather than many.
        return directory.type == 1;
    }

    @Override
    protected boolean acceptEntry(ScanEntry result) {
        return true;
    }

    @Override
    protected JunkItem createJunkItem(String path, String packageName) {
        JunkItem item = super.createJunkItem(path, packageName);
        item.setCleanPolicy(2);
        return item;
    }

    @Override
    protected void handleJunkItem(JunkItem item, ScanEntry result) {
        // Unlike the base handling, the check state stays 0, so clean() and getSelectedSize pass
        // the item over until it is selected.
        item.setState(1);
        scanListener.onJunkFound(result.path, result.size, false);
    }
}
