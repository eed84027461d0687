/*
 * Watches one directory's sync task. When the task reaches status 4 or 5, it frees that
 * directory's slot in CloudSync.activeTasks. After the last active task ends, it re-arms the alarm
 * and records the time of a completed full run.
 */
package com.pelvorix.android.cloudsync;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;

final class SyncTaskListener implements OperationListener
{
	final String directoryPath;

	SyncTaskListener(String directoryPath)
	{
		this.directoryPath = directoryPath;
	}

	@Override
	public void onTaskStatusChanged(BackgroundTask task, int oldStatus, int newStatus)
	{
		// Statuses 4 and 5 both end the task and free its slot; other changes are ignored.
		if (newStatus == 4 || newStatus == 5)
		{
			synchronized (CloudSync.activeTasks)
			{
				CloudSync.activeTasks.remove(directoryPath);

				// Example: runAllSyncs starts A and B. A ends with 4 while B is still active, so
				// nothing more happens. If B then ends with 5, the map is empty but no time is
				// saved, syncRunning stays true, and the alarm is re-armed.
				if (CloudSync.activeTasks.isEmpty())
				{
					if (newStatus == 4)
					{
						if (CloudSync.syncRunning)
						{
							// Store the time of the last full sync run
							AppContext.getInstance(FexApplication.getInstance()).setLastSyncTime(System.currentTimeMillis());
							CloudSync.syncRunning = false;
						}
					}

					CloudSync.scheduleAlarm();
				}
			}
		}
	}
}
