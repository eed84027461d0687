package com.pelvorix.fs.task;

import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.fs.impl.adb.AdbConnection;
import com.pelvorix.fs.impl.adb.AdbFileSystem;
import com.pelvorix.fs.util.IoUtils;
import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.ResultInfo;
import com.pelvorix.task.event.AdbInstallFailEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Installs package files on an ADB device: each is sent into the target folder on the device and
 * installed from there by the device's package manager ("pm install"); with launch it replaces an
 * installed copy and the app is then started. An install the device refuses asks whether to skip
 * it or cancel the rest (AdbInstallFailEvent: result 2 skips).
 */
public class ApkInstallTask extends BackgroundTask {
    // Android's PackageManager.INSTALL_SUCCEEDED and the INSTALL_FAILED_* codes AdbErrorHelper explains
    static final int INSTALL_SUCCEEDED = 1;
    private static final String[] FAILURES = {"INSTALL_FAILED_ALREADY_EXISTS", "INSTALL_FAILED_INVALID_APK",
            "INSTALL_FAILED_INVALID_URI", "INSTALL_FAILED_INSUFFICIENT_STORAGE"};
    private static final int INSTALL_FAILED_REPLACE_COULDNT_DELETE = -10;
    private static final int INSTALL_FAILED_INTERNAL_ERROR = -110;

    final List<FileItem> apks;
    final FileItem target;
    final boolean launch;
    TaskProgressDialog progressDialog;

    /**
     * target: a folder on the device ("adb://host:port/sdcard/"); null when no device is there.
     */
    public ApkInstallTask(List<FileItem> apks, FileItem target, boolean launch) {
        this.apks = new ArrayList<FileItem>(apks);
        this.target = target;
        this.launch = launch;
        processData.showSpeed = false;
        processData.sizeBased = false;
        processData.totalCount = this.apks.size();
    }

    /**
     * The dialog shown for the task: it shows the package being installed.
     */
    public void setProgressDialog(TaskProgressDialog dialog) {
        progressDialog = dialog;
    }

    @Override
    public JSONObject summary() {
        JSONObject summary = super.summary();
        try {
            summary.put("target", target == null ? null : target.getPath());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return summary;
    }

    /**
     * The package name in an APK the package manager can read; null otherwise.
     */
    static String readPackageName(FileItem apk) {
        String path = apk.getAbsolutePath();
        if (!PathUtils.isLocalPath(path)) {
            return null;
        }
        PackageInfo info = FexApplication.getInstance().getPackageManager()
                .getPackageArchiveInfo(PathUtils.toLocalPath(path), 0);
        return info == null ? null : info.packageName;
    }

    /**
     * The result code of "pm install" from its output: INSTALL_SUCCEEDED for "Success", else
     * the code of "Failure [INSTALL_FAILED_...]".
     */
    static int installResult(String output) {
        if (output.trim().startsWith("Success")) {
            return INSTALL_SUCCEEDED;
        }
        for (int i = 0; i < FAILURES.length; i++) {
            if (output.contains(FAILURES[i] + "]")) {
                return -1 - i;
            }
        }
        return output.contains("INSTALL_FAILED_REPLACE_COULDNT_DELETE") ? INSTALL_FAILED_REPLACE_COULDNT_DELETE
                : INSTALL_FAILED_INTERNAL_ERROR;
    }

    static byte[] readAll(FileItem file) throws FileSystemException, IOException {
        try (InputStream in = FileManager.getInstance().openInputStream(file.getAbsolutePath(), 0)) {
            return IoUtils.readAll(in);
        }
    }

    @Override
    protected boolean task() {
        // "adb://" itself is the list of devices, no device
        if (target == null || PathUtils.getServerAddress(target.getPath()).isEmpty()) {
            setTaskResult(10000, new ResultInfo(FexApplication.getInstance().getString(R.string.adb_list_empty), null));
            return false;
        }
        AdbConnection device = AdbConnection.of(target.getPath());
        String folder = AdbFileSystem.devicePath(target.getPath());
        int failed = 0;
        for (FileItem apk : apks) {
            if (taskStopped()) {
                return false;
            }
            String name = PathUtils.getFileName(apk.getAbsolutePath());
            String packageName = readPackageName(apk);
            processData.currentItem = packageName != null ? packageName : name;
            onProgress(processData);
            if (progressDialog != null) {
                new Handler(Looper.getMainLooper()).post(new InstallingTextRunnable(this, processData.currentItem));
            }
            try {
                String remote = (folder.endsWith("/") ? folder : folder + "/") + name;
                device.push(remote, readAll(apk), apk.lastModified());
                int result = installResult(device.shell("pm install " + (launch ? "-r " : "") + AdbConnection.quote(remote)));
                if (result == INSTALL_SUCCEEDED && launch && packageName != null) {
                    String started = device.shell("monkey -p " + packageName + " -c android.intent.category.LAUNCHER 1");
                    if (!started.contains("Events injected: 1")) {
                        setTaskResult(10000, new ResultInfo(FexApplication.getInstance().getString(R.string.operation_failed), null));
                        return false;
                    }
                } else if (result != INSTALL_SUCCEEDED) {
                    failed++;
                    AdbInstallFailEvent event = new AdbInstallFailEvent(apk.getAbsolutePath(),
                            packageName != null ? packageName : name, result);
                    if (getDecision(event).result != 2) {
                        setTaskResult(10000, new ResultInfo(FexApplication.getInstance()
                                .getString(R.string.apk_notify_in_num_fail, failed), null));
                        return false;
                    }
                }
            } catch (IOException e) {
                setTaskResult(10000, new ResultInfo(e.getMessage(), e));
                return false;
            } catch (FileSystemException e) {
                setTaskResult(10000, new ResultInfo(e.getMessage(), e));
                return false;
            }
            processData.processedCount++;
        }
        onProgress(processData);
        if (failed > 0) {
            setTaskResult(10000, new ResultInfo(FexApplication.getInstance().getString(R.string.apk_notify_in_num_fail, failed), null));
            return false;
        }
        return true;
    }
}
