/*
 * A background thread that measures each pending storage item in turn and posts the result to the
 * DeviceBlock's handler as an ItemUpdater. The item list is copied when the loader is built, so
 * later changes to the block's items do not affect a running loader. Cloud-disk paths use
 * DeviceBlock's cached quota, and other paths use block counts from SizeFormatter. After the last
 * item or an exception, the loader clears the owner's loader field under loaderLock.
 */
package com.pelvorix.android.ui.homepage.storage;

import com.pelvorix.android.ui.homepage.blockitem.BlockItem;
import com.pelvorix.android.ui.homepage.blockitem.StorageBlockItem;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

class SizeLoader extends Thread {
    /**
     * Volatile, so a flag set by cancel on another thread is seen by run.
     */
    volatile boolean cancelled = false;
    DeviceBlock owner;
    private ArrayList<BlockItem> pending;

    public SizeLoader(DeviceBlock owner, List items) {
        this.owner = owner;
        this.pending = new ArrayList(items);
    }

    public void cancel() {
        this.cancelled = true;
    }

    public void run() {
        int index = 0;

        while (true) {
            try {
                if (index >= this.pending.size()) {
                    synchronized (this.owner.loaderLock) {
                        this.owner.loader = null;
                        return;
                    }
                }

                // The path is read back from the item's label, which addBlock set to the path.
                String path = ((StorageBlockItem) this.pending.get(index)).getLabel();
                StorageInfo info = new StorageInfo();
                info.path = path;
                if (PathUtils.isPcsPath(path)) {
                    // the cloud disk's quota
                    StorageInfo quota = DeviceBlock.getStorageInfo(path);
                    info.total = quota.total;
                    info.free = quota.free;
                } else {
                    // sizes in bytes from the block counts and the block size
                    long[] blocks = SizeFormatter.getBlockInfo(path);
                    // For example, blocks {100, 40, 4096} give total 409,600 and free 163,840.
                    info.total = blocks[0] * blocks[2];
                    info.free = blocks[1] * blocks[2];
                }
                // Checked after measuring, so a cancelled loader drops the result it has just
                // computed.
                if (this.cancelled) {
                    break;
                }

                this.owner.handler.post(new ItemUpdater(this, info));
            } catch (Exception e) {
                e.printStackTrace();
                synchronized (this.owner.loaderLock) {
                    this.owner.loader = null;
                    break;
                }
            }

            ++index;
        }
    }
}
