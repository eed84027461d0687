package com.pelvorix.android.pop.app;

import android.app.Activity;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.AppDialog;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.app.AppFile;
import com.pelvorix.fs.task.CopyItem;
import com.pelvorix.fs.task.FileCopyTask;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * What the explorer does with apps dragged onto its targets: backs their APKs up, or offers the
 * actions on them.
 */
public class AppManager {
    final Activity activity;

    public AppManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Copies the apps' APKs into the backup folder, each named after its app and version.
     */
    public void extractApps(List<AppFile> apps) {
        String folder = AppContext.getInstance(activity).getBackupPath();
        List<CopyItem> items = new ArrayList<CopyItem>();
        for (AppFile app : apps) {
            String name = app.getApkFileName();
            if (name == null) {
                name = SizeFormatter.toValidFileName(app.getTitle() + ".apk");
            }
            items.add(new CopyItem(app, folder + "/" + name));
        }
        FileCopyTask task = new FileCopyTask(FileManager.getInstance(), items);
        task.setDescription(activity.getString(R.string.backup_application));
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        new TaskProgressDialog(activity, activity.getString(R.string.action_backup), task).show();
        task.execute();
    }

    /**
     * Offers to open, uninstall or back up the apps.
     */
    public void showAppActions(Activity activity, List<AppFile> apps) {
        AppDialog dialog = new AppDialog(activity);
        dialog.setSelectable(false);
        dialog.setItems(new String[]{activity.getString(R.string.action_open), activity.getString(R.string.action_uninstall),
                activity.getString(R.string.action_backup)}, -1, new AppActionChoiceListener(this, activity, apps));
        dialog.show();
    }
}
