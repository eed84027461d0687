package com.pelvorix.fs.impl.adb;

import android.content.Context;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileSystemManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Remote devices reached over ADB ("adb://host:port/").
 */
public class AdbHelper {
    // "host:port" of the devices that answered the last time they were asked
    private static final Set<String> connected = new HashSet<String>();

    /** Whether ADB devices can be opened: a file system for "adb" is registered. */
    public static boolean isAvailable() {
        return FileSystemManager.getInstance().getFileSystem("adb") != null;
    }

    /** Whether a device answered the last time it was asked. */
    public static boolean isConnected() {
        synchronized (connected) {
            return isAvailable() && !connected.isEmpty();
        }
    }

    static void setConnected(String address, boolean on) {
        synchronized (connected) {
            if (on) {
                connected.add(address);
            } else {
                connected.remove(address);
            }
        }
    }

    /**
     * The first saved device that is connected, the one a launch or an uninstall acts on; null
     * when none is.
     */
    public static FileItem getConnectedDevice(Context context) {
        ArrayList<FileItem> devices = new ArrayList<FileItem>();
        AppContext.getInstance(context).loadAdbFiles(devices);
        synchronized (connected) {
            for (FileItem device : devices) {
                if (connected.contains(PathUtils.getServerAddress(device.getPath()))) {
                    return device;
                }
            }
        }
        return null;
    }
}
