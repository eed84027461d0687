package com.pelvorix.task.listener;

/**
 * Where a task has got to. Sizes are in bytes; counts are items.
 */
public class TaskProgressInfo {
    public String title;
    public boolean showSpeed = true;
    /**
     * Progress goes by bytes; otherwise by items.
     */
    public boolean sizeBased = true;
    /**
     * 1 while the items are still being counted.
     */
    public int stage;
    public long totalSize;
    public long processedSize;
    public long totalCount;
    public long processedCount;
    public long renamedCount;
    /**
     * The item being worked on, and how far it has got.
     */
    public String currentItem;
    public long itemTotalSize;
    public long itemProcessedSize;
    /**
     * A finer-grained step inside the current item.
     */
    public String detailItem;
}
