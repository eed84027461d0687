/*
 * Works through the given package files in order. For each one it reads the package name locally,
 * then asks the device's package manager over an ADB shell to remove it. A file counts as failed
 * when its name can't be read, when the shell output does not begin with "Success", or when the
 * shell call throws. Only the last IOException is kept for the task result.
 */
package com.pelvorix.fs.task;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.adb.AdbConnection;
import com.pelvorix.fs.impl.adb.AdbHelper;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Removes from the connected ADB device the apps of the package files given ("pm uninstall");
 * the rest are still tried when one fails.
 */
public class AdbUninstallTask extends BackgroundTask {
    final List<FileItem> apks;

    public AdbUninstallTask(List<FileItem> apks) {
        // The list is copied, so changes to the caller's list after construction don't alter the
        // items or the count set below.
        this.apks = new ArrayList<FileItem>(apks);
        processData.showSpeed = false;
        processData.sizeBased = false;
        processData.totalCount = this.apks.size();
    }

    @Override
    protected boolean task() {
        FileItem target = AdbHelper.getConnectedDevice(FexApplication.getInstance());
        // With no device connected, nothing is tried and the task fails with result code 10000.
        if (target == null) {
            setTaskResult(10000, new ResultInfo(FexApplication.getInstance().getString(R.string.adb_list_empty), null));
            return false;
        }
        AdbConnection device = AdbConnection.of(target.getPath());
        int failed = 0;
        IOException error = null;
        for (FileItem apk : apks) {
            if (taskStopped()) {
                return false;
            }
            // Null when the file is not local or not readable. Such a file is counted as failed
            // without any shell call.
            String packageName = ApkInstallTask.readPackageName(apk);
            processData.currentItem = packageName != null ? packageName : apk.getName();
            onProgress(processData);
            try {
                // The output is trimmed first, so leading blank lines don't hide a "Success".
                if (packageName == null || !device.shell("pm uninstall " + packageName).trim().startsWith("Success")) {
                    failed++;
                }
            } catch (IOException e) {
                failed++;
                error = e;
            }
            // A failed item still advances processedCount, so progress always reaches totalCount
            // unless the task is stopped.
            processData.processedCount++;
        }
        onProgress(processData);
        // A single failure fails the whole task. For example, 3 files with 1 refused gives a
        // message with the count 1.
        if (failed > 0) {
            setTaskResult(10000, new ResultInfo(FexApplication.getInstance().getString(R.string.apk_notify_un_num_fail, failed), error));
            return false;
        }
        return true;
    }
}
