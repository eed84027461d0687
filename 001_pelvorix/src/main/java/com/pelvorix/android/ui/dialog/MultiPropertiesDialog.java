/*
 * The constructor starts one DirectoryStatsTask per item. Each finished task reports through
 * StatsCountedListener to onCounted, which adds its size to the total and counts it. When every
 * item is counted, the formatted total is posted to the UI thread through ShowSizeRunnable. Until
 * then the size line shows the counting text.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.DirectoryStatsTask;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.List;

/**
 * The properties of several items together: how many there are, where they are and their total
 * size, which is counted in the background (folders with all they hold).
 */
public class MultiPropertiesDialog extends AppDialog {
    final Activity activity;
    private final List<FileItem> items;
    private final String path;
    private long totalSize;
    private int counted;

    public MultiPropertiesDialog(Activity activity, List<FileItem> items, String path) {
        super(activity);
        this.activity = activity;
        this.items = items;
        this.path = path;
        setTitle(activity.getString(R.string.property_title));
        setSingleButton(activity.getString(R.string.confirm_ok), null);
        showMessage(activity.getString(R.string.cal_file_count_and_size));
        for (FileItem item : items) {
            DirectoryStatsTask task = new DirectoryStatsTask(item);
            task.addPostListener(new StatsCountedListener(this));
            task.execute();
        }
    }

    /**
     * One item counted; the size is shown once all are.
     */
    synchronized void onCounted(DirectoryStatsTask task) {
        // The method is synchronized so totalSize and counted change together when tasks finish.
        // With two items of 1024 and 2048 bytes, the second call makes counted 2, equal to
        // items.size(), and totalSize 3072, shown as the formatted size followed by "(3072
        // bytes)".
        totalSize += task.getStats().totalSize;
        counted++;
        // An empty list starts no task, so this is never reached and the counting text stays.
        if (counted == items.size()) {
            activity.runOnUiThread(new ShowSizeRunnable(this, SizeFormatter.formatSize(totalSize) + " (" + totalSize + " "
                    + activity.getString(R.string.property_bytes) + ")"));
        }
    }

    /**
     * Three lines, one each for the item count, the location and the given size text; the same
     * layout serves both the counting text and the final size.
     */
    void showMessage(String size) {
        setMessage(activity.getString(R.string.property_contains) + ": " + items.size()
                + activity.getString(R.string.items_title_suffix) + "\n"
                + activity.getString(R.string.property_location) + ": " + PathUtils.toDisplayPath(path) + "\n"
                + activity.getString(R.string.property_size) + ": " + size);
    }
}
