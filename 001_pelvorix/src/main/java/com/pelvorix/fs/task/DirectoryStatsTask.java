/*
 * Fills one DirectoryStats object, readable through getStats, while walking. A stopped walk leaves
 * partial counts. Local items are walked with java.io.File and get cache, thumbnail and temporary
 * sorting through DirectoryStats.kindOf. Other items go through FileManager.listFiles without that
 * sorting. The walked folder itself is not counted in folderCount; only folders below it are.
 */
package com.pelvorix.fs.task;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.util.SizeFormatter;

import java.io.File;
import java.util.List;

/**
 * Counts what a folder holds, all the way down (a file counts itself), and tells its progress
 * listeners after each folder. Local folders are read from the disk directly, their cache,
 * thumbnail and temporary files counted apart too; the room on the disk is each size rounded up to
 * whole blocks of its volume.
 */
public class DirectoryStatsTask extends TaskCallback {
    private final FileItem item;
    private final DirectoryStats stats = new DirectoryStats();
    /**
     * Stays 0 for items that are not local, so addFile then adds plain byte sizes to diskSize.
     */
    private long blockSize;

    public DirectoryStatsTask(FileItem item) {
        this.item = item;
    }

    @Override
    public DirectoryStats getStats() {
        return stats;
    }

    @Override
    protected boolean task() {
        if (item instanceof LocalFileObject) {
            File file = ((LocalFileObject) item).getFile();
            // The third entry of the volume's block info is used as the rounding unit for disk
            // size.
            blockSize = SizeFormatter.getBlockInfo(file.getPath())[2];
            if (!file.isDirectory()) {
                addFile(file.length());
                return true;
            }
            return countLocal(file, DirectoryStats.KIND_OTHER);
        }
        if (!item.getFileType().isDirectory()) {
            addFile(item.length());
            return true;
        }
        return count(item);
    }

    private boolean countLocal(File dir, int kind) {
        // listFiles returns null for a folder that can't be read. That folder counts as empty but
        // still reports progress.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (taskStopped()) {
                    return false;
                }
                // The parent's kind wins once set. For example, cache/a/b.tmp counts as cache, not
                // temporary.
                int childKind = DirectoryStats.kindOf(child.getName(), child.isDirectory(), kind);
                if (child.isDirectory()) {
                    stats.folderCount++;
                    if (!countLocal(child, childKind)) {
                        return false;
                    }
                } else {
                    addFile(child.length());
                    // Files of a special kind are counted in their kind's fields on top of the
                    // overall totals.
                    addKind(childKind, child.length());
                }
            }
        }
        // Progress is reported after a folder's children are finished, so the deepest folders
        // report first.
        onProgress(processData);
        return true;
    }

    private boolean count(FileItem dir) {
        try {
            List<FileItem> children = FileManager.getInstance().listFiles(dir, null);
            for (FileItem child : children) {
                if (taskStopped()) {
                    return false;
                }
                if (child.getFileType().isDirectory()) {
                    stats.folderCount++;
                    if (!count(child)) {
                        return false;
                    }
                } else {
                    addFile(child.length());
                }
            }
        } catch (FileSystemException e) {
            // a folder that can't be listed adds nothing
        }
        onProgress(processData);
        return true;
    }

    private void addKind(int kind, long size) {
        if (kind == DirectoryStats.KIND_CACHE) {
            stats.cacheFileCount++;
            stats.cacheSize += size;
        } else if (kind == DirectoryStats.KIND_THUMBNAIL) {
            stats.thumbnailFileCount++;
            stats.thumbnailSize += size;
        } else if (kind == DirectoryStats.KIND_TEMP) {
            stats.tempFileCount++;
            stats.tempSize += size;
        }
    }

    private void addFile(long size) {
        stats.fileCount++;
        stats.totalSize += size;
        // Sizes are rounded up to whole blocks. For example, with a block size of 4096, a
        // 5000-byte file gives (5000+4095)/4096 = 2 blocks, which is 8192. An empty file adds 0.
        stats.diskSize += blockSize > 0 ? (size + blockSize - 1) / blockSize * blockSize : size;
    }
}
