package com.pelvorix.android.pop;

import android.app.Application;

import com.pelvorix.android.ui.notification.ProgressNotification;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.app.AppFileSystem;
import com.pelvorix.fs.impl.book.BookMediaStore;
import com.pelvorix.fs.impl.music.MusicFileSystem;
import com.pelvorix.fs.impl.picture.PictureFileSystem;
import com.pelvorix.fs.impl.video.VideoFileSystem;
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
        FileSystemManager.getInstance().register("pic", PictureFileSystem.getInstance());
        FileSystemManager.getInstance().register("music", MusicFileSystem.getInstance());
        FileSystemManager.getInstance().register("video", VideoFileSystem.getInstance());
        FileSystemManager.getInstance().register("book", BookMediaStore.getInstance());
        FileSystemManager.getInstance().register("app", new AppFileSystem());
        ProgressNotification.bindTaskService();
    }

    public void onActivityResumed() {
        resumedActivities++;
    }

    public void onActivityPaused() {
        resumedActivities--;
    }
}
