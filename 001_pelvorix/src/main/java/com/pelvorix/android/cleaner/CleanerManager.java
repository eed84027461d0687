/*
 * Builds six scan categories for one storage root in a fixed order and runs them one after another
 * on a background thread started by startScan. The manager is itself the listener every category
 * reports to, and it relays each report to the registered listeners. All categories share one set
 * of claimed paths, so the first category to claim a path keeps it and later ones drop it. Sizes
 * are summed, and items deleted, by walking each category's child list while holding that list's
 * lock, the same lock a category takes when adding children during a scan.
 */
package com.pelvorix.android.cleaner;

import android.content.Context;

import com.pelvorix.android.cleaner.scandisk.AppCacheCleaner;
import com.pelvorix.android.cleaner.scandisk.DownloadCleaner;
import com.pelvorix.android.cleaner.scandisk.EmptyFolderCleaner;
import com.pelvorix.android.cleaner.scandisk.LeftoverCleaner;
import com.pelvorix.android.cleaner.scandisk.TempFileCleaner;
import com.pelvorix.android.cleaner.scandisk.thumbnail.ScanCategory;
import com.pelvorix.android.cleaner.scandisk.thumbnail.ThumbnailCleaner;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The junk cleaner of one storage: scans it by category on a thread of its own, keeps what was
 * found and deletes the selected items. It passes the categories' reports on to its listeners.
 */
public class CleanerManager implements CleanerListener {
    private final Context context;
    private final List<ScanCategory> categories = new ArrayList<ScanCategory>();
    private final List<CleanerListener> listeners = new CopyOnWriteArrayList<CleanerListener>();
    private final Set<String> foundPaths = new HashSet<String>();
    private volatile boolean stopped;

    public CleanerManager(Context context, String storagePath) {
        // Only the application context is kept, so an activity passed in is not held for as long
        // as the manager lives.
        this.context = context.getApplicationContext();
        List<String> storage = Collections.singletonList(storagePath);
        // The order of adding is the scan order and the claim order: for example, an empty folder
        // directly in Download is claimed by EmptyFolderCleaner first, so DownloadCleaner, added
        // last, leaves it out.
        categories.add(new ThumbnailCleaner(this, Arrays.asList(
                new File(storagePath, "DCIM/.thumbnails").getPath(),
                new File(storagePath, "Pictures/.thumbnails").getPath())));
        categories.add(new TempFileCleaner(this, storage));
        categories.add(new EmptyFolderCleaner(this, storage));
        categories.add(new AppCacheCleaner(this, storagePath));
        categories.add(new LeftoverCleaner(this, storagePath));
        categories.add(new DownloadCleaner(this, storagePath));
    }

    public Context getContext() {
        return context;
    }

    public void addListener(CleanerListener listener) {
        listeners.add(listener);
    }

    /**
     * The category items, in scan order.
     */
    public List<JunkItem> getCategories() {
        List<JunkItem> items = new ArrayList<JunkItem>();
        for (ScanCategory category : categories) {
            items.add(category.getCategoryItem());
        }
        return items;
    }

    public void startScan() {
        // Reset before the thread starts, so a stopScan from an earlier run does not end this one
        // at once.
        stopped = false;
        // ScanRunnable only calls scan(), so every category scan and every listener callback
        // happens on this new thread.
        new Thread(new ScanRunnable(this), "junk-scan").start();
    }

    void scan() {
        // The stopped flag is checked before each category and again after it, so a stopped scan
        // reports neither that category nor the finish.
        for (ScanCategory category : categories) {
            if (stopped) {
                return;
            }
            category.scan();
            if (!stopped) {
                onCategoryScanned(category.getCategoryItem());
            }
        }
        if (!stopped) {
            onScanFinished();
        }
    }

    /**
     * Whether no category holds path yet; it is held from now on, so a file counts in one category.
     */
    public synchronized boolean claim(String path) {
        // HashSet.add gives false for a duplicate: claim("/sd/a.log") is true the first time and
        // false on every call after it.
        return foundPaths.add(path);
    }

    public void stopScan() {
        // The manager's flag is set first, then each category's own flag, so the running walk
        // returns between entries and scan() skips the categories still to come.
        stopped = true;
        for (ScanCategory category : categories) {
            category.stop();
        }
    }

    public long getTotalSize() {
        return sumSizes(false);
    }

    public long getSelectedSize() {
        return sumSizes(true);
    }

    /**
     * Adds up the children's sizes, not the category item's own size; with selectedOnly, a child
     * counts when its check state is not 0, so a partly selected item (1) counts in full.
     */
    private long sumSizes(boolean selectedOnly) {
        long size = 0;
        for (ScanCategory category : categories) {
            List<JunkItem> children = category.getCategoryItem().getChildren();
            // This is the same lock record() and clean() take, so a list that is growing on the
            // scan thread is not iterated mid-change.
            synchronized (children) {
                for (JunkItem item : children) {
                    if (!selectedOnly || item.isSelected()) {
                        size += item.getSize();
                    }
                }
            }
        }
        return size;
    }

    /**
     * Deletes the selected items through the file layer and drops them from their categories;
     * returns the bytes freed. An item that will not go stays listed.
     */
    public long clean() {
        long freed = 0;
        FileManager files = FileManager.getInstance();
        for (ScanCategory category : categories) {
            JunkItem categoryItem = category.getCategoryItem();
            List<JunkItem> children = categoryItem.getChildren();
            synchronized (children) {
                Iterator<JunkItem> iterator = children.iterator();
                while (iterator.hasNext()) {
                    JunkItem item = iterator.next();
                    if (!item.isSelected()) {
                        continue;
                    }
                    try {
                        FileItem file = files.getFileItem(item.getPath());
                        // A null file item is treated as already gone: the item is still removed
                        // and its size counted as freed. A false from deleteFile, or an exception,
                        // leaves the item listed and uncounted.
                        if (file != null && !files.deleteFile(file)) {
                            continue;
                        }
                    } catch (FileSystemException e) {
                        continue;
                    }
                    // Removing through the iterator is the way to drop an element from an
                    // ArrayList during iteration without a ConcurrentModificationException.
                    iterator.remove();
                    freed += item.getSize();
                    // Keeps the category total in step with its children: a 500-byte category that
                    // loses a 120-byte item drops to 380.
                    categoryItem.setSize(categoryItem.getSize() - item.getSize());
                }
            }
        }
        return freed;
    }

    @Override
    public void onJunkFound(String path, long size, boolean checked) {
        // CopyOnWriteArrayList iterates a snapshot, so a listener added from another thread during
        // a scan does not disturb this loop.
        for (CleanerListener listener : listeners) {
            listener.onJunkFound(path, size, checked);
        }
    }

    @Override
    public void onCategoryScanned(JunkItem category) {
        for (CleanerListener listener : listeners) {
            listener.onCategoryScanned(category);
        }
    }

    @Override
    public void onScanFinished() {
        for (CleanerListener listener : listeners) {
            listener.onScanFinished();
        }
    }
}
