/*
 * Keeps the mapping from local directories to their cloud backup destinations, both in memory and
 * in the "cloud_sync_settings" preferences. loadSettings fills the map from preferences.
 * syncDirectory starts one CloudBackupTask per directory into "<dest>/esbackup" and registers it
 * in activeTasks. SyncTaskListener removes finished tasks and re-arms the hourly alarm.
 * CloudSyncReceiver handles that alarm through scheduleNextSync, which either runs all syncs once
 * a day after the set hour or just re-arms.
 */
package com.pelvorix.android.cloudsync;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.NetworkUtils;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.CloudBackupTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudSync
{
	/**
	 * Key is the source directory's absolute path; value is the backup destination path. Every
	 * change here is mirrored in preferences under the same key.
	 */
	static HashMap<String, String> backupPaths = new HashMap<String, String>();
	/**
	 * Set by runAllSyncs and cleared by SyncTaskListener. Only a full run therefore records the
	 * last sync time.
	 */
	static boolean syncRunning = false;
	/**
	 * Running sync tasks keyed by source directory, guarded by this map's own monitor; a directory
	 * present here is not synced again.
	 */
	static HashMap<String, BackgroundTask> activeTasks = new HashMap<String, BackgroundTask>();

	public static synchronized String getBackupPath(String filePath)
	{
		return backupPaths.get(filePath);
	}

	/**
	 * Copies every stored pair into the map. Values are cast to String, so the preferences file
	 * must hold only strings. Existing keys are overwritten and none are removed.
	 */
	public static void loadSettings()
	{
		Context app = FexApplication.getInstance();
		SharedPreferences preferences =
				app.getSharedPreferences("cloud_sync_settings", 0);

		Map<String, ?> prefs = preferences.getAll();

		if (prefs.isEmpty())
			return;

		for (String key : prefs.keySet())
		{
			String value = (String) prefs.get(key);
			backupPaths.put(key, value);
		}

	}

	public static void setSyncHour(final int hourLimit)
	{
		AppContext.getInstance(FexApplication.getInstance()).setSyncHour(hourLimit);
	}

	/**
	 * Keeps only the first destination for a source; a later call with another destination is
	 * ignored, so changing a destination needs removeBackupPath first. commit() writes the
	 * preference synchronously.
	 */
	public synchronized static void recordBackupPath(FileItem src, FileItem dest)
	{
		Context app = FexApplication.getInstance();
		String filePath = backupPaths.get(src.getAbsolutePath());

		if (filePath == null)
		{
			backupPaths.put(src.getAbsolutePath(), dest.getAbsolutePath());

			SharedPreferences preferences =
					app.getSharedPreferences("cloud_sync_settings", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(src.getAbsolutePath(), dest.getAbsolutePath());
			editor.commit();
		}
	}

	public static void startSync(String filePath, boolean showDialog)
	{
		syncDirectory(filePath, showDialog, false);
	}

	/**
	 * Returns without doing anything when there is no network, when the directory already has an
	 * active task, when the path is not an existing directory, or when the directory has no
	 * destination.
	 */
	public static void syncDirectory(final String directoryPath, boolean showDialog, boolean silent)
	{
		if (!NetworkUtils.isConnected())
		{
			return;
		}

		synchronized (activeTasks)
		{
			if (activeTasks.containsKey(directoryPath))
				return;
		}

		File directory = new File(directoryPath);

		if (!directory.exists() || !directory.isDirectory())
			return;

		String destPath = getBackupPath(directoryPath);

		if (destPath == null)
			return;

		// Example: "/cloud/box" and "/cloud/box/" both become "/cloud/box/esbackup".
		if (!destPath.endsWith("/"))
			destPath += "/";

		destPath += "esbackup";

		List<FileItem> files = new ArrayList<FileItem>(1);
		files.add(new LocalFileObject(new File(directoryPath)));

		FileItem srcFile = FileManager.getInstance().toFileItem(destPath);

		CloudBackupTask task = new CloudBackupTask(FileManager.getInstance(), files, srcFile);

		task.setOverwrite(true);
		task.setSyncMode(true);
		task.setIncremental(true);
		task.setSilent(silent);

		String desc = FexApplication.getInstance().getString(R.string.copy_task_description);
		task.setDescription(String.format(desc, PathUtils.toDisplayPath(destPath)));

		boolean useWifi = false;

		// A sync flag of 1 limits the task to Wi-Fi; any other value allows any network.
		if (AppContext.getInstance(FexApplication.getInstance()).getSyncFlag() == 1)
		{
			useWifi = true;
		}

		task.setWifiOnly(useWifi);

		task.addTaskStatusChangeListener(new SyncTaskListener(directoryPath));

		String title = FexApplication.getInstance().getString(R.string.syncorize);

		// Registered before execute() so that the listener's remove() finds the key even if the
		// task ends at once.
		synchronized (activeTasks)
		{
			activeTasks.put(directoryPath, task);
		}

		// The progress dialog is always built on the UI thread; showDialog only decides whether it
		// is shown.
		DeviceUtil.runOnUiThread(new ShowTaskDialogTask(title, task, showDialog));

		task.execute();

		// Analytics failures are swallowed so they cannot affect a sync that has already started.
		try {
			Analytics analytics = Analytics.getInstance();
			analytics.trackEvent("cloud_sync_uv", "cloud_sync_uv");
			analytics.trackUniqueEvent("cloud_sync_uv", "cloud_sync_uv");
		} catch (Exception e) {

		}

	}

	public static int getSyncHourLimit()
	{
		return AppContext.getInstance(FexApplication.getInstance()).getSyncHour();
	}

	public static void setSyncInterval(final int syncInterval)
	{
		AppContext.getInstance(FexApplication.getInstance()).setSyncInterval(syncInterval);
	}

	/**
	 * No-op when the path has no mapping; a task already running for it is left alone.
	 */
	public synchronized static void removeBackupPath(String filePath)
	{
		Context app = FexApplication.getInstance();
		String path = backupPaths.get(filePath);

		if (path != null)
		{
			backupPaths.remove(filePath);

			SharedPreferences preferences =
					app.getSharedPreferences("cloud_sync_settings", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.remove(filePath);
			editor.commit();
		}
	}

	public static int getSyncFlag()
	{
		return AppContext.getInstance(FexApplication.getInstance()).getSyncFlag();
	}

	public static int getSyncIcon(String path)
	{
		String backupPath = getBackupPath(path);

		// 0 means no sync icon.
		return backupPath == null ? 0 : R.drawable.pcs_folder_synchro;
	}

	/**
	 * Compares the last sync date with today in local time. Same day: re-arm. Different day and
	 * current hour at or after syncHour: run all syncs now. Otherwise re-arm.
	 */
	public static void scheduleNextSync()
	{
		// With no network, the method returns without re-arming, so any earlier alarm is left as
		// it was.
		if (!NetworkUtils.isConnected())
		{
			return;
		}

		int syncHour = AppContext.getInstance(FexApplication.getInstance()).getSyncHour();

		long lastSyncTime = AppContext.getInstance(FexApplication.getInstance()).getLastSyncTime();
		Date lastDate = new Date(lastSyncTime);
		Date curDate = new Date();

		// Deprecated Date getters work in local time; the year offset cancels out because both
		// sides use it. Example: syncHour 2, last sync yesterday, now 14:00 runs all syncs; at
		// 01:00 it only re-arms. A stored time of 0 reads as 1970, so it takes the different-day
		// branch.
		if (lastDate.getYear() == curDate.getYear() &&
				lastDate.getMonth() == curDate.getMonth() &&
				lastDate.getDate() == curDate.getDate())
			scheduleAlarm();
		else if (curDate.getHours() >= syncHour)
			runAllSyncs();
		else
			scheduleAlarm();
	}

	/**
	 * First trigger is minute one of the next hour, e.g. 14:37:20 becomes 15:01:00, then repeats
	 * every hour. Calendar.add carries 23:xx into the next day. The same intent and request code 0
	 * match the existing PendingIntent, so a new setRepeating replaces the earlier alarm rather
	 * than adding another.
	 */
	static void scheduleAlarm()
	{
		AlarmManager alarm = (AlarmManager) FexApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(FexApplication.getInstance(), CloudSyncReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(FexApplication.getInstance(), 0, intent, PendingIntent.FLAG_IMMUTABLE);

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.add(Calendar.HOUR_OF_DAY, 1);

		calendar.set(Calendar.MINUTE, 1);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60 * 60 * 1000, pendingIntent);
	}

	/**
	 * Holds the class lock for the whole loop; the synchronized getBackupPath inside syncDirectory
	 * re-enters that lock. Each directory is started silently and without a dialog.
	 */
	public synchronized static void runAllSyncs()
	{
		syncRunning = true;

		for (Map.Entry<String, String> backupEntry : backupPaths.entrySet())
		{
			syncDirectory(backupEntry.getKey(), false, true);
		}
	}

}
