package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.PathRequestHandler;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.util.PendingItem;

/**
 * Takes the paths handed to the explorer (from another app or a shortcut): a place inside an
 * archive opens the archive in a window of its own, then goes to that place.
 */
class ExplorerPathHandler extends PathRequestHandler {
    final FileExplorerActivity activity;

    ExplorerPathHandler(FileExplorerActivity activity) {
        super(new PathOpenCallback(activity));
        this.activity = activity;
    }

    @Override
    public void startTask(String path) {
        activity.openNewWindow(PathUtils.getSourcePath(path));
        if (!PathUtils.isArchiveRootPath(path)) {
            // the window goes to the place once the archive is listed
            activity.pendingItems.add(new PendingItem(path, false));
        }
    }
}
