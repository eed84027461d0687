package com.pelvorix.android.cleaner.scandisk;

/**
 * Tells the disk scan which paths to pass over.
 */
public interface ScanFilter {
    boolean shouldSkip(String filePath);
}
