package com.pelvorix.android.cleaner;

/**
 * Told of a disk scan's progress; called on the scan's thread.
 */
public interface CleanerListener {
    void onJunkFound(String path, long size, boolean checked);

    void onCategoryScanned(JunkItem category);

    void onScanFinished();
}
