/*
 * Sets up process-wide state when the process starts: it keeps itself in a static field for code
 * without a Context, registers one file system per URL scheme with the FileSystemManager, binds
 * the task service and starts cloud sync. Afterwards it counts resumed activities and stores
 * settings in the default SharedPreferences. putPreference both stores a setting and tells the
 * registered PreferenceChangeListeners, while savePreference only stores it. The three protection
 * setters and the rating check go through the same stores and the PackageManager.
 */
package com.pelvorix.android.pop;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.pelvorix.android.cloudsync.CloudSync;
import com.pelvorix.android.ui.notification.ProgressNotification;
import com.pelvorix.android.ui.preference.PreferenceChangeListener;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.FileSystemManager;
import com.pelvorix.fs.impl.pcs.PcsFileSystem;
import com.pelvorix.android.pop.spfs.FlickrFileSystem;
import com.pelvorix.android.pop.spfs.InstagramFileSystem;
import com.pelvorix.fs.impl.book.BookMediaStore;
import com.pelvorix.fs.impl.download.TaskListFileSystem;
import com.pelvorix.fs.impl.music.MusicFileSystem;
import com.pelvorix.fs.impl.picture.GalleryFileSystem;
import com.pelvorix.fs.impl.picture.PictureFileSystem;
import com.pelvorix.fs.impl.video.VideoFileSystem;
import com.pelvorix.fs.impl.apk.ApkFileSystem;
import com.pelvorix.fs.impl.recycle.RecycleFileSystem;
import com.pelvorix.fs.impl.adb.AdbFileSystem;
import com.pelvorix.fs.impl.app.AppFileSystem;
import com.pelvorix.fs.impl.ftp.FtpFileSystem;
import com.pelvorix.fs.impl.netfs.NetFsConnector;
import com.pelvorix.fs.impl.sftp.SftpFileSystem;
import com.pelvorix.fs.impl.smb.SmbFileSystem;
import com.pelvorix.fs.impl.webdav.WebdavFileSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: one instance for the process, reachable from code that has no context.
 */
public class FexApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null for anything that runs before the
     * Application's onCreate.
     */
    private static FexApplication instance;

    // Activities between onResume and onPause
    private int resumedActivities;

    /**
     * Only putPreference notifies these listeners; a plain savePreference call changes the setting
     * silently.
     */
    private final List<PreferenceChangeListener> preferenceListeners = new ArrayList<PreferenceChangeListener>();

    public static FexApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any registration below, so anything after this point that calls
        // getInstance already gets this object.
        instance = this;
        ToastHelper.initToast();
        NetFsConnector.init(getFilesDir().getPath());
        // Each scheme maps to one file system object; a later register call for the same scheme is
        // the registry's business, not checked here.
        FileSystemManager.getInstance().register("smb", new SmbFileSystem());
        // The two FTP schemes get separate instances that differ only in the constructor flag.
        FileSystemManager.getInstance().register("ftp", new FtpFileSystem(false));
        FileSystemManager.getInstance().register("ftps", new FtpFileSystem(true));
        FileSystemManager.getInstance().register("sftp", new SftpFileSystem());
        // One WebdavFileSystem serves both "webdav" and "webdavs", so any state it keeps is shared
        // by the two schemes.
        WebdavFileSystem webdav = new WebdavFileSystem();
        FileSystemManager.getInstance().register("webdav", webdav);
        FileSystemManager.getInstance().register("webdavs", webdav);
        // pic, music, video, book and apk register the objects their getInstance returns, so other
        // code calling getInstance works on the same objects; the rest are new here.
        FileSystemManager.getInstance().register("pic", PictureFileSystem.getInstance());
        FileSystemManager.getInstance().register("gallery", new GalleryFileSystem());
        FileSystemManager.getInstance().register("music", MusicFileSystem.getInstance());
        FileSystemManager.getInstance().register("video", VideoFileSystem.getInstance());
        FileSystemManager.getInstance().register("book", BookMediaStore.getInstance());
        // The only file system here that is handed the Application as its context.
        FileSystemManager.getInstance().register("app", new AppFileSystem(this));
        FileSystemManager.getInstance().register("apk", ApkFileSystem.getInstance());
        FileSystemManager.getInstance().register("recycle", new RecycleFileSystem());
        FileSystemManager.getInstance().register("adb", new AdbFileSystem());
        FileSystemManager.getInstance().register("download", new TaskListFileSystem());
        FileSystemManager.getInstance().register("pcs", new PcsFileSystem());
        FileSystemManager.getInstance().register("flickr", new FlickrFileSystem());
        FileSystemManager.getInstance().register("instagram", new InstagramFileSystem());
        ProgressNotification.bindTaskService();
        // the synced folders, and the hourly check that syncs them once a day
        CloudSync.loadSettings();
        CloudSync.scheduleNextSync();
    }

    public void onActivityResumed() {
        // Not synchronized, and nothing keeps it at or above zero: each call must be matched by
        // one onActivityPaused, or the count drifts.
        resumedActivities++;
    }

    public void onActivityPaused() {
        resumedActivities--;
    }

    public void addPreferenceListener(PreferenceChangeListener listener) {
        // An ArrayList, so adding a listener twice makes it hear each change twice, and one remove
        // call drops only one of the two entries.
        preferenceListeners.add(listener);
    }

    public void removePreferenceListener(PreferenceChangeListener listener) {
        preferenceListeners.remove(listener);
    }

    /**
     * Stores the setting, then tells the listeners of it.
     */
    public void putPreference(String key, Object value) {
        // Saved first: apply updates the in-memory preferences at once, so a listener that reads
        // the setting back sees the new value.
        savePreference(key, value);
        // Loops over a copy so a listener may add or remove listeners from inside its callback
        // without a ConcurrentModificationException.
        for (PreferenceChangeListener listener : new ArrayList<PreferenceChangeListener>(preferenceListeners)) {
            listener.onPreferenceChanged(key, value);
        }
    }

    /**
     * Stores the setting in the app's settings, a Boolean as one, anything else as text.
     */
    public void savePreference(String key, Object value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Anything other than a Boolean becomes text, e.g. Integer 5 is stored as "5", so
            // readers must use getString and parse it. A null value throws NullPointerException
            // here.
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background and reports no failure.
        editor.apply();
    }

    /**
     * The password protections, each stored under the key of its box on the settings screen:
     * network accounts, the app's start and hidden files.
     */
    public void setFirstProtectionEnabled(boolean enabled) {
        savePreference("net_passwd", enabled);
    }

    public void setSecondProtectionEnabled(boolean enabled) {
        savePreference("start_protect", enabled);
    }

    public void setThirdProtectionEnabled(boolean enabled) {
        savePreference("protect_hidden", enabled);
    }

    /** Asking for a rating makes sense only where a store app can open the app's page. */
    public boolean isRatingEnabled() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        return getPackageManager().resolveActivity(market, 0) != null;
    }

    /** Whether the paid version was bought: no store answers here, so it never was. */
    public boolean isPremium() {
        return false;
    }
}
