package com.pelvorix.android.ui.homepage.storage;

class ItemUpdater implements Runnable {
    StorageInfo info;
    SizeLoader loader;

    ItemUpdater(SizeLoader loader, StorageInfo info) {
        this.loader = loader;
        this.info = info;
    }

    /**
     * A path reporting no size is treated as gone: its item is removed, and refresh may start a
     * new loader.
     */
    public void run() {
        if (this.info.total > 0L) {
            this.loader.owner.updateStorageInfo(this.info);
        } else {
            this.loader.owner.removeBlock(this.info.path);
            this.loader.owner.refresh();
        }

    }
}
