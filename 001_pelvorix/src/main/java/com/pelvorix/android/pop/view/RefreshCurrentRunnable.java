/*
 * Refreshes the activity's current explorer view, doing nothing if the view is missing, has no
 * path, or is already refreshing.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;

class RefreshCurrentRunnable implements Runnable {
	final FileExplorerActivity activity;

	RefreshCurrentRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		BaseExplorerView view = activity.getCurrentView();
		String path = activity.getCurrentPath();
		if (view == null || path == null || view.isRefreshing())
			return;

        // For filterable paths that do not resolve to local storage, the time filter is reset to 0
        // and the type filter to "all" before the refresh. Local paths keep their filters.
        if (PathUtils.isFilterablePath(activity.getCurrentPath()) && !PathUtils.isLocalPath(PathUtils.resolvePath(activity.getCurrentPath()))) {
            activity.getCurrentView().setFilterTime(0L);
            activity.getCurrentView().setFilterType("all");
        }
		view.refresh();
	}
};
