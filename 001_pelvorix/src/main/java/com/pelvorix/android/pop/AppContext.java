package com.pelvorix.android.pop;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.server.ServerListStore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's settings, kept in the default SharedPreferences of the application.
 */
public class AppContext {
    private static AppContext instance;

    private final Context appContext;
    private final SharedPreferences prefs;
    private boolean showHiddenFiles;
    final List<ServerChangeListener> serverListeners = new CopyOnWriteArrayList<ServerChangeListener>();

    private AppContext(Context context) {
        appContext = context;
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        showHiddenFiles = prefs.getBoolean("hidden_file", false);
    }

    public static synchronized AppContext getInstance(Context context) {
        // A new application object (one per test under Robolectric) gets settings of its own.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new AppContext(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The packages left out of the update check, in the order they were added.
     */
    public static ArrayList<String> getUpdateIgnoreList(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (String name : getInstance(context).prefs.getString("update_ignore", "").split(",")) {
            if (!name.isEmpty()) {
                list.add(name);
            }
        }
        return list;
    }

    /** Takes the package off the update ignore list. */
    public static void removePath(Context context, String packageName) {
        ArrayList<String> list = getUpdateIgnoreList(context);
        list.remove(packageName);
        getInstance(context).prefs.edit().putString("update_ignore", android.text.TextUtils.join(",", list)).apply();
    }

    /**
     * The label shown for an installed app instead of its own.
     */
    public static void setAppLabel(Context context, String packageName, String label) {
        getInstance(context).prefs.edit().putString("app_label_" + packageName, label).apply();
    }

    private void putEntry(String key, String path, String name) {
        try {
            JSONObject entries = new JSONObject(prefs.getString(key, "{}"));
            entries.put(path, name);
            prefs.edit().putString(key, entries.toString()).apply();
        } catch (JSONException e) {
            prefs.edit().putString(key, new JSONObject().toString()).apply();
        }
    }

    /**
     * Bookmarks, a path and the name it is shown under.
     */
    public void addBookmark(String path, String name) {
        putEntry("bookmarks", path, name);
    }

    /**
     * The saved servers and net drives, a path and the name it is shown under.
     */
    public void addServerPath(String path, String name) {
        putEntry("servers", path, name);
        notifyServerChanged(path, false);
    }

    /**
     * Forgets a saved server or net drive; false when path was not saved.
     */
    public boolean removeServerPath(String path) {
        JSONObject entries = getServerPaths();
        if (entries.remove(path) == null) {
            return false;
        }
        prefs.edit().putString("servers", entries.toString()).apply();
        notifyServerChanged(path, true);
        return true;
    }

    public void addServerChangeListener(ServerChangeListener listener) {
        serverListeners.add(listener);
    }

    public void removeServerChangeListener(ServerChangeListener listener) {
        serverListeners.remove(listener);
    }

    // The list may change on a task's thread; its listeners are views.
    private void notifyServerChanged(String path, boolean remove) {
        new Handler(Looper.getMainLooper()).post(new ServerChangeRunnable(this, path, remove));
    }

    /**
     * The saved servers and net drives: each path with the name it is shown under.
     */
    public JSONObject getServerPaths() {
        try {
            return new JSONObject(prefs.getString("servers", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public boolean isShowHiddenFiles() {
        return showHiddenFiles;
    }

    /**
     * Without save only this session changes, as when the preference screen has stored the
     * value itself.
     */
    public void setShowHiddenFiles(boolean show, boolean save) {
        showHiddenFiles = show;
        if (save) {
            prefs.edit().putBoolean("hidden_file", show).apply();
        }
    }

    public String getHomePath() {
        return prefs.getString("home_path", Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public void setPath(String path) {
        prefs.edit().putString("home_path", path).apply();
    }

    public String getDownloadPath() {
        return prefs.getString("download_path", new File(Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
    }

    public void setSecondPath(String path) {
        prefs.edit().putString("download_path", path).apply();
    }

    /**
     * The file the settings were last backed up to.
     */
    public String getBackupPath() {
        return prefs.getString("backup_path", AppConstants.APP_DIR + "/backups/settings");
    }

    public void setBackupPath(String path) {
        prefs.edit().putString("backup_path", path).apply();
    }

    public int getSortType() {
        return prefs.getInt("sort_type", 0);
    }

    public void setSortType(int sortType) {
        prefs.edit().putInt("sort_type", sortType).apply();
    }

    public boolean isGridDecorationEnabled() {
        return prefs.getBoolean("grid_decoration", true);
    }

    public boolean isToolbarShowName() {
        return prefs.getBoolean("toolbar_setting_show_name", true);
    }

    public boolean isAlbumSortEnabled() {
        return prefs.getBoolean("album_sort", false);
    }

    public boolean isPictureSortEnabled() {
        return prefs.getBoolean("picture_sort", false);
    }

    public boolean isRecycleBinEnabled() {
        return prefs.getBoolean("recycle_bin", false);
    }

    public void setRecycleBinEnabled(boolean enabled) {
        prefs.edit().putBoolean("recycle_bin", enabled).apply();
    }

    public boolean isGestureEnabled() {
        return prefs.getBoolean("gesture_enabled", false);
    }

    public void setGestureEnabled(boolean enabled) {
        prefs.edit().putBoolean("gesture_enabled", enabled).apply();
    }

    public boolean isShowAssociateApp() {
        return prefs.getBoolean("show_associate_app", false);
    }

    public void setShowAssociateApp(boolean show) {
        prefs.edit().putBoolean("show_associate_app", show).apply();
    }

    /** The app ("package/activity") chosen to open files of that extension (".txt"), or null. */
    public String getAssociatedApp(String extension) {
        return prefs.getString("associate_app" + extension.toLowerCase(), null);
    }

    public void setAssociatedApp(String extension, String component) {
        prefs.edit().putString("associate_app" + extension.toLowerCase(), component).apply();
    }

    public boolean isInstallConfirmEnabled() {
        return prefs.getBoolean("install_confirm", true);
    }

    public void setAudioPlayerOption(boolean enabled) {
        prefs.edit().putBoolean("audio_player", enabled).apply();
    }

    /**
     * The audio player's option: on, its notification is not shown.
     */
    public boolean getAudioPlayerOption() {
        return prefs.getBoolean("audio_player", false);
    }

    public void setHintDisabled(boolean disabled) {
        prefs.edit().putBoolean("hint_disabled", disabled).apply();
    }

    public void setFacebookDeleteTipShown(boolean shown) {
        prefs.edit().putBoolean("facebook_delete_tip", shown).apply();
    }

    public void setInstagramDeleteTipShown(boolean shown) {
        prefs.edit().putBoolean("instagram_delete_tip", shown).apply();
    }

    public void setShowInstagramTip(boolean shown) {
        prefs.edit().putBoolean("instagram_edit_tip", shown).apply();
    }

    /**
     * The password that protects the app; null when none is set.
     */
    public String getPassword() {
        return prefs.getString("password", null);
    }

    public void setPassword(String password) {
        prefs.edit().putString("password", password).apply();
    }

    public void setRootEnabled(boolean enabled) {
        prefs.edit().putBoolean("root_enabled", enabled).apply();
    }

    public boolean isRootEnabled() {
        return prefs.getBoolean("root_enabled", false);
    }

    /** Whether edited copies of remote files are written back (the "Remote sync" setting). */
    public boolean isRemoteSyncEnabled() {
        return prefs.getBoolean("remote_synchronizer", true);
    }

    /**
     * The mount points to remount writable when root is used, as LocalFileSystem joins them.
     */
    public void setRemountSettings(String mounts) {
        prefs.edit().putString("remount", mounts).apply();
    }

    public boolean isSmb2Preferred() {
        return prefs.getBoolean("smb2_preferred", false);
    }

    /**
     * The SMB version a host answered with: 1 or 2, 0 when not known yet.
     */
    public int getSmbVersion(String host) {
        return prefs.getInt("smb_version_" + host, 0);
    }

    public void setSmbVersion(String host, int version) {
        prefs.edit().putInt("smb_version_" + host, version).apply();
    }

    public int getSmbSecurityLevel(String host) {
        return prefs.getInt("smb_security_" + host, 0);
    }

    public void setSmbSecurityLevel(String host, int level) {
        prefs.edit().putInt("smb_security_" + host, level).apply();
    }

    /**
     * 1 when the cloud backup runs on Wi-Fi only.
     */
    public int getSyncFlag() {
        return prefs.getInt("sync_flag", 0);
    }

    /**
     * The hour of the day from which the daily cloud backup may run.
     */
    public int getSyncHour() {
        return prefs.getInt("sync_hour", 0);
    }

    public void setSyncHour(int hour) {
        prefs.edit().putInt("sync_hour", hour).apply();
    }

    public void setSyncInterval(int interval) {
        prefs.edit().putInt("sync_interval", interval).apply();
    }

    public long getLastSyncTime() {
        return prefs.getLong("last_sync_time", 0);
    }

    public void setLastSyncTime(long time) {
        prefs.edit().putLong("last_sync_time", time).apply();
    }

    /** When the cloud disk's account was last signed in. */
    public void setLastLoginTime(long time) {
        prefs.edit().putLong("last_login_time", time).apply();
    }

    /**
     * The app's FTP server: its port, the folder it shares, the account clients log in with (none
     * when both are empty) and whether clients may change files.
     */
    public int getFtpPort() {
        return prefs.getInt("ftp_port", 2121);
    }

    public String getFtpRootDir() {
        return prefs.getString("ftp_root_dir", Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    public String getFtpUsername() {
        return prefs.getString("ftp_username", null);
    }

    public String getFtpPassword() {
        return prefs.getString("ftp_password", null);
    }

    public boolean isFtpReadOnly() {
        return prefs.getBoolean("ftp_read_only", false);
    }

    public boolean isClearCacheOnExit() {
        return prefs.getBoolean("clear_cache_on_exit", false);
    }

    public boolean isCleanHistoryOnExit() {
        return prefs.getBoolean("clean_history_exit", false);
    }

    /**
     * Adds the saved ADB devices ("adb://host:port/") to files.
     */
    public void loadAdbFiles(List<FileItem> files) {
        files.addAll(ServerListStore.getServers(appContext, "adb://"));
    }
}
