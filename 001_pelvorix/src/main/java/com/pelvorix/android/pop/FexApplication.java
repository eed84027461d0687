package com.pelvorix.android.pop;

import android.app.Application;

import com.pelvorix.android.ui.notification.ProgressNotification;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.netfs.NetFsConnector;
import com.pelvorix.fs.impl.smb.SmbFileSystem;

/**
 * The application: one instance for the process, reachable from code that has no context.
 */
public class FexApplication extends Application {
    private static FexApplication instance;

    // Activities between onResume and onPause
    private int resumedActivities;

    public static FexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetFsConnector.init(getFilesDir().getPath());
        FileSystemManager.getInstance().register("smb", new SmbFileSystem());
        ProgressNotification.bindTaskService();
    }

    public void onActivityResumed() {
        resumedActivities++;
    }

    public void onActivityPaused() {
        resumedActivities--;
    }
}
