package com.pelvorix.fs.task;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.impl.adb.AdbHelper;

import java.util.Collections;

/**
 * Runs a package file on the connected ADB device: it is sent to the device's temporary folder,
 * installed over any copy there, and its app started.
 */
public class AdbLaunchTask extends ApkInstallTask {

    public AdbLaunchTask(FileItem apk) {
        super(Collections.singletonList(apk), tempFolder(), true);
    }

    private static FileItem tempFolder() {
        FileItem device = AdbHelper.getConnectedDevice(FexApplication.getInstance());
        String root = device == null ? null : device.getPath();
        return root == null ? null
                : FileManager.getInstance().toFileItem((root.endsWith("/") ? root : root + "/") + "data/local/tmp/");
    }
}
