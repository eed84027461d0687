/*
 * An endless loop that drives the sync tasks while holding the syncEntries lock. Each pass looks
 * at up to five entries. For an entry flagged for restart that still has a task, it asks that task
 * to stop. For an entry with no task, it creates a task, attaches a progress notifier and starts
 * it. It then waits on the map until SyncTaskListener or another caller notifies it.
 */
package com.pelvorix.android.pop.view.utils;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.notification.TaskProgressNotifier;

import java.util.Iterator;
import java.util.Map;

final class SyncWorker implements Runnable {

	@Override
	public void run() {
		while (true) {
			synchronized (RemoteSynchronizer.syncEntries) {
				int i = 0;
				// Handles at most five entries per wake-up
				for (Iterator iterator = RemoteSynchronizer.syncEntries.entrySet()
						.iterator();;) {
					// i counts every entry looked at, even ones where nothing was done, so entries
					// after the fifth wait for a later wake-up in map iteration order.
					if (!iterator.hasNext() || i >= 5)
						break;
					Map.Entry entry = (Map.Entry) iterator
							.next();
					String s = (String) entry.getKey();
					SyncEntry syncentry = (SyncEntry) entry.getValue();
					// This only stops the task; SyncTaskListener later nulls the task and
					// notifies, and the following pass starts the new one.
					if (syncentry.restartRequested && syncentry.task != null)
						syncentry.task.requestStop();
					else if (syncentry.task == null) {
						// The flag is cleared before the new task is created, so the stop branch
						// does not fire for it.
						syncentry.restartRequested = false;
						syncentry.task = RemoteSynchronizer.createSyncTask(
								RemoteSynchronizer.pendingFiles
										.get(s), syncentry);
						new TaskProgressNotifier(
								FileExplorerActivity.getInstance(), FexApplication.getInstance()
										.getString(
												R.string.progress_synchronizing),
								syncentry.task);
						syncentry.task.execute();
					}
					i++;
				}

				try {
					// wait releases the lock until notified, and each notify leads to one more
					// pass. An interrupt is only printed, and the loop continues.
					RemoteSynchronizer.syncEntries.wait();
				} catch (InterruptedException interruptedexception) {
					interruptedexception.printStackTrace();
				}
			}
		}
	}
}
