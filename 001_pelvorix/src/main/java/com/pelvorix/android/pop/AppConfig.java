package com.pelvorix.android.pop;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;

import java.io.File;

/**
 * Switches of this build of the app and facts about the device it runs on.
 */
public final class AppConfig {
    /**
     * A large screen: the path choosers open in their wide mode (-2).
     */
    public static final boolean isLargeScreen = largeScreen();

    public static boolean cutDisabled = false;
    public static boolean editDisabled = false;
    public static boolean disableAppFolderInfo = false;
    public static boolean disablePurgeable = false;

    private AppConfig() {
    }

    private static boolean largeScreen() {
        FexApplication app = FexApplication.getInstance();
        return app != null && DeviceUtil.isTablet(app);
    }

    /**
     * The name a storage volume is shown under: "SD card" for the primary one, its folder name
     * for the others.
     */
    public static String getDisplayName(String path) {
        if (path.equals(DateUtils.getExternalStoragePath())) {
            return FexApplication.getInstance().getString(R.string.location_sdcard);
        }
        if (PathUtils.isPcsPath(path)) {
            return FexApplication.getInstance().getString(R.string.location_cloud);
        }
        return new File(path).getName();
    }
}
