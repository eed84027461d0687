/*
 * Reacts to package broadcasts by bringing app-related state in the activity up to date and by
 * deleting leftover theme files. For the added, removed, changed and replaced actions it notifies
 * the activity and its package listener, reloads the installed-app list, updates app folder info,
 * may offer to clear folders a removed app left behind, and then refreshes the windows.
 * Separately, when a removal concerns the classic material theme package, it collects that theme's
 * stored files and hands them to a FileDeleteTask. Each stage has its own try block, so an
 * exception in the first stage does not stop the second.
 */
package com.pelvorix.android.pop.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.utils.PackageUtils;
import com.pelvorix.android.ui.dialog.ClearAppRemnantsDialog;
import com.pelvorix.android.util.InstalledAppsUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.local.LocalFileObject;
import com.pelvorix.fs.task.FileDeleteTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class PackageChangeReceiver extends BroadcastReceiver {
	final FileExplorerActivity activity;

	PackageChangeReceiver(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Only these four actions run the refresh stage; any other action goes straight to the
		// theme cleanup check below.
		if (Intent.ACTION_PACKAGE_ADDED.equals(action)
				|| Intent.ACTION_PACKAGE_REMOVED.equals(action)
				|| Intent.ACTION_PACKAGE_CHANGED.equals(action)
				|| Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
			try {
				activity.onPackagesChanged();

				// Added and replaced are both treated as an install plus an update, so the
				// listener gets two calls for either action. Changed reaches neither branch.
				if (Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
					activity.getPackageListener().onPackageInstalled(context, intent);
					activity.getPackageListener().onPackageUpdated(context, intent);
				} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
					activity.getPackageListener().onPackageRemoved(context, intent);
				}

				// This reload runs for all four actions, including changed, and only after the
				// listener calls have returned.
				InstalledAppsUtil.reload(activity.getPackageManager(), true);

				// Folder info is only touched for added and removed; replaced and changed leave it
				// as it is.
				if (!AppConfig.disableAppFolderInfo) {
					if (intent.getAction().equals(
							Intent.ACTION_PACKAGE_ADDED)) {
						// The package name is the scheme-specific part of the data URI, so
						// package:org.example.app yields org.example.app.
						String strPckageName = intent.getData().getSchemeSpecificPart();
						AppFolderInfoManager.getInstance().addPackage(strPckageName);
					} else if (intent.getAction().equals(
							Intent.ACTION_PACKAGE_REMOVED)) {
						String strPckageName = intent.getData().getSchemeSpecificPart();
						AppFolderInfoManager.getInstance().removePackage(strPckageName);
						// an app uninstalled (not updated): offer to clear the folders it left
						String storage = DateUtils.getExternalStoragePath();
						ArrayList<AppFolderInfoManager.RemnantFolder> folders = AppFolderInfoManager.getInstance().findRemnants(storage, strPckageName);
						// The dialog appears only when remnant folders exist and EXTRA_REPLACING
						// is false, so the removal half of an app update offers no cleanup.
						if (!folders.isEmpty() && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
							new ClearAppRemnantsDialog(activity, storage, null, strPckageName, folders).show();
						}
					}
				}
				// Windows are refreshed last, after the package list and folder info are current.
				activity.refreshWindows(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		try {
			// the classic material theme was uninstalled: delete its stored files
			if (Intent.ACTION_PACKAGE_REMOVED.equals(action) && intent.getData().toString().indexOf("com.pelvorix.android.pop.classic.material") >= 0) {
				List items = new ArrayList();
				// The three fixed files are queued only if the package is not installed when this
				// check runs.
				if (!PackageUtils.isPackageInstalled("com.pelvorix.android.pop.classic.material")) {
					items.add(new LocalFileObject(new File(PathUtils.getThemeDir() + "com.pelvorix.android.pop.classic.material/background_v.dat")));
					items.add(new LocalFileObject(new File(PathUtils.getThemeDir() + "com.pelvorix.android.pop.classic.material/background_h.dat")));
					items.add(new LocalFileObject(new File(PathUtils.getThemeDir() + "com.pelvorix.android.pop.classic.material/configuration.dat")));
				}
				File root = new File(PathUtils.getThemeDir() + "com.pelvorix.android.pop.classic.material");
				// Additional files come from MaterialThemeFileFilter. listFiles returns null when
				// the folder is missing or cannot be read, and the null check below covers that
				// case.
				File[] fs = root.listFiles(new MaterialThemeFileFilter(this));
				if (fs != null) {
					for (int i = 0; i < fs.length; i++) {
						items.add(new LocalFileObject(fs[i]));
					}
				}
				// The task is created and executed even when items is empty.
				FileDeleteTask task = new FileDeleteTask(FileManager.getInstance(), items, false);
				task.execute();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
