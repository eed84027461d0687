package com.pelvorix.android.pop.plugin;

import android.app.Activity;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.fs.FileSystemManager;

/**
 * The plugins that open kinds of servers the app does not serve itself (FTP, SFTP, WebDAV...).
 */
public class PluginInstaller {
    static final String PACKAGE_PREFIX = "com.pelvorix.android.pop.plugin.";

    /**
     * The plugin version needed before servers of type can be opened: -1 when none is, as a file
     * system for type is registered; else 1, the plugin's first version.
     */
    public static int getPluginVersion(String type) {
        return FileSystemManager.getInstance().getFileSystem(type) != null ? -1 : 1;
    }

    /**
     * Offers to install the plugin for type (version or later) from the store; once its page is
     * opened, then runs (a new server can be set up meanwhile).
     */
    public static void showInstallDialog(Activity activity, String type, int version, Runnable then) {
        new DialogBuilder(activity)
                .setTitle(R.string.button_install)
                .setMessage(activity.getString(R.string.plugin_install_message, type, version))
                .setPositiveButton(R.string.button_install, new PluginInstallListener(activity, type, then))
                .setNegativeButton(R.string.confirm_cancel, null)
                .show();
    }
}
