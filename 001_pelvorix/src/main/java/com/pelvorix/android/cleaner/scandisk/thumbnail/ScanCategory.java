/*
 * Defines the walk that every junk category runs. scan() visits each root folder depth first, in
 * name order, and tests each entry with acceptEntry. record() then maps an accepted entry to a
 * root key, claims that key with the manager, and creates one item per key, adding it to the
 * category's children and size. Subclasses decide which folders are entered, which entries count,
 * how paths map to keys, and how a found item is marked. A scan can be stopped between entries
 * through a volatile flag set from another thread.
 */
package com.pelvorix.android.cleaner.scandisk.thumbnail;

import com.pelvorix.android.cleaner.CleanerManager;
import com.pelvorix.android.cleaner.FileSizeUtils;
import com.pelvorix.android.cleaner.JunkItem;
import com.pelvorix.android.cleaner.scandisk.ScanDirectory;
import com.pelvorix.android.cleaner.scandisk.ScanEntry;
import com.pelvorix.android.cleaner.scandisk.ScanFilter;
import com.pelvorix.android.cleaner.scandisk.filter.DatabaseFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One kind of junk: walks its root folders and files what its rules accept under the category
 * item, one child item per root that findRootPath gives.
 */
public abstract class ScanCategory {
    protected final JunkItem categoryItem;
    protected final CleanerManager scanListener;
    private final List<String> rootPaths;
    /**
     * The filter is asked about every path before the path is tested or entered, so a skipped
     * folder is not walked either.
     */
    private final ScanFilter filter = new DatabaseFilter();
    /**
     * Keyed by the normalized root path: a later entry under a key already held reuses the item
     * instead of claiming the key again.
     */
    private final Map<String, JunkItem> foundItems = new HashMap<String, JunkItem>();
    private volatile boolean stopped;

    protected ScanCategory(CleanerManager scanRoot, List<String> initialPaths, int nameRes) {
        this.scanListener = scanRoot;
        // Copied, so a later change to the caller's list does not move the roots.
        this.rootPaths = new ArrayList<String>(initialPaths);
        categoryItem = new JunkItem(0, 0, null);
        categoryItem.setType(getCategoryId());
        categoryItem.setCategoryId(getCategoryId());
        // getCategoryId runs here, before subclass fields are set, so each override must return a
        // value that needs no field.
        categoryItem.setName(scanRoot.getContext().getString(nameRes));
    }

    public abstract int getCategoryId();

    public abstract String getCategoryName();

    protected abstract boolean acceptEntry(ScanEntry result);

    protected abstract boolean shouldEnterDirectory(ScanDirectory directory);

    protected abstract boolean isExcludedDirectory(String path, ScanDirectory directory);

    /**
     * The root whose item holds the path, or null to leave it out.
     */
    protected abstract String findRootPath(String filePath);

    protected abstract String normalizePath(String path);

    protected abstract JunkItem createJunkItem(String path, String packageName);

    protected abstract void handleJunkItem(JunkItem item, ScanEntry result);

    public JunkItem getCategoryItem() {
        return categoryItem;
    }

    protected List<String> getRootPaths() {
        return rootPaths;
    }

    public void scan() {
        stopped = false;
        for (String root : getRootPaths()) {
            File dir = new File(root);
            if (dir.isDirectory()) {
                walk(dir, 1);
            }
        }
    }

    public void stop() {
        stopped = true;
    }

    private void walk(File dir, int type) {
        ScanDirectory directory = new ScanDirectory(dir.getPath(), type);
        // Stopped, excluded and not-to-be-entered folders end here before listing. Roots come in
        // as type 1, links as type 2, and other folders as type 0.
        if (stopped || isExcludedDirectory(directory.path, directory) || !shouldEnterDirectory(directory)) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, so that folder is silently passed
        // over.
        if (files == null) {
            return;
        }
        // By name, so items come in the same order on every scan.
        Arrays.sort(files);
        for (File file : files) {
            if (stopped) {
                return;
            }
            String path = file.getPath();
            if (filter.shouldSkip(path)) {
                continue;
            }
            boolean isDirectory = file.isDirectory();
            // A folder's size is 0 here; any full size comes from createJunkItem.
            ScanEntry entry = new ScanEntry(path, isDirectory ? 0 : file.length(), isDirectory);
            if (acceptEntry(entry)) {
                record(entry);
            }
            // A folder is entered after it is tested, so an accepted folder's contents are still
            // walked.
            if (isDirectory) {
                // isLink is also true for a path that cannot be resolved, so such a folder gets
                // type 2.
                walk(file, FileSizeUtils.isLink(file) ? 2 : 0);
            }
        }
    }

    private void record(ScanEntry entry) {
        String root = findRootPath(entry.path);
        if (root == null) {
            return;
        }
        String key = normalizePath(root);
        JunkItem item = foundItems.get(key);
        if (item == null) {
            // Another category claimed this key first, so the entry is dropped. Nothing is stored
            // for the key, so each later entry under it asks again and also gets false.
            if (!scanListener.claim(key)) {
                return;
            }
            item = createJunkItem(key, null);
            foundItems.put(key, item);
            // createJunkItem may return the category item itself; then nothing is added to the
            // children and only handleJunkItem runs.
            if (item != categoryItem) {
                List<JunkItem> children = categoryItem.getChildren();
                synchronized (children) {
                    children.add(item);
                }
                categoryItem.setSize(categoryItem.getSize() + item.getSize());
            }
        }
        // Runs for every accepted entry, new or not: two files under one root key call it twice on
        // the same item.
        handleJunkItem(item, entry);
    }
}
