package com.pelvorix.android.pop;

import android.os.Environment;

/**
 * The app's own folders.
 */
public final class AppConstants {
    /**
     * The app's folder on the shared storage (backups, recycle bin, themes).
     */
    public static final String APP_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.pelvorix";

    /**
     * The app's private data folder.
     */
    public static final String DATA_DIR = dataDir();

    /**
     * Where files are unpacked or staged for a moment (archive previews, wallpapers).
     */
    public static final String TEMP_DIR = APP_DIR + "/tmp";

    private AppConstants() {
    }

    private static String dataDir() {
        FexApplication app = FexApplication.getInstance();
        return app != null ? app.getApplicationInfo().dataDir
                : Environment.getDataDirectory().getAbsolutePath() + "/data/com.pelvorix.android.pop.prp";
    }
}
