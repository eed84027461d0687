/*
 * Keeps a DeviceBlock's items in step with storage paths being added or removed. Both callbacks
 * ignore null or empty lists and do nothing until the block has created its itemMap. After
 * changing items they cancel any running SizeLoader under loaderLock and clear the field, so the
 * refresh that follows starts a new loader over the current items.
 */
package com.pelvorix.android.ui.homepage.storage;

import java.util.ArrayList;
import java.util.Iterator;

class PathListenerAdapter implements PathListener {
    DeviceBlock owner;

    PathListenerAdapter(DeviceBlock owner) {
        this.owner = owner;
    }

    public void onPathsAdded(ArrayList<String> paths) {
        if (paths != null && paths.size() > 0) {
            if (this.owner.itemMap != null) {
                if (this.owner.paths == null) {
                    // Loads paths first so addBlock has a list to append to.
                    this.owner.getItemKeys();
                }

                int index = 0;

                String path;
                for (Iterator iterator = paths.iterator(); iterator.hasNext(); ++index) {
                    path = (String) iterator.next();
                    this.owner.addBlock(path, false, index);
                }

                synchronized (this.owner.loaderLock) {
                    if (this.owner.loader != null) {
                        // cancel only sets a flag; the old thread may still measure its current
                        // path, but it posts nothing once it sees the flag.
                        this.owner.loader.cancel();
                        this.owner.loader = null;
                    }
                }

                this.owner.refresh();
            }
        }

    }

    public void onPathsRemoved(ArrayList<String> paths) {
        if (paths != null && paths.size() > 0) {
            if (this.owner.itemMap != null) {
                if (this.owner.paths == null) {
                    this.owner.getItemKeys();
                }

                // refresh runs only if at least one of the paths was known; unknown paths change
                // nothing.
                boolean removed = false;
                Iterator iterator = paths.iterator();

                // The outer loop runs once: every path is removed first, then the method returns.
                while (true) {
                    while (iterator.hasNext()) {
                        DeviceBlock block = this.owner;
                        if (block.removeBlock((String) iterator.next())) {
                            removed = true;
                        }
                    }

                    if (removed) {
                        synchronized (this.owner.loaderLock) {
                            if (this.owner.loader != null) {
                                this.owner.loader.cancel();
                                this.owner.loader = null;
                            }
                        }

                        this.owner.refresh();
                    }

                    return;
                }
            }
        }

    }
}
