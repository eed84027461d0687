/*
 * Runnable that opens the task manager, then records a tracking event only when the activity's
 * statistics object is present.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.utils.PackageUtils;

class OpenTaskManagerRunnable implements Runnable {
	final FileExplorerActivity activity;

	OpenTaskManagerRunnable(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void run() {
		PackageUtils.openTaskManager(activity);
		if (activity.statistics != null) {
			activity.statistics.trackEvent("TaskManager_Show", "TaskManager_Show");
		}

	}
};
