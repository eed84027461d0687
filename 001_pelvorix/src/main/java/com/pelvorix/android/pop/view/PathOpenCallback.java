package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.PathRequest;
import com.pelvorix.android.pop.PathResolveCallback;

/**
 * A handed path with no target is a place the current window opens; one with a target (inside an
 * archive) starts its task.
 */
class PathOpenCallback implements PathResolveCallback {
    final FileExplorerActivity activity;

    PathOpenCallback(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPathsResolved(String source, String target, String path) {
        if (target == null) {
            if (source != null) {
                activity.gotoPath(source);
            }
        } else {
            new PathRequest(activity.pathHandler, path).startTask(activity.uiHandler);
        }
    }
}
