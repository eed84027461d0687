/*
 * Prepares the inherited FileCopyTask file list before the copy runs. It checks the network first,
 * then walks each top-level item side by side with its backup through collect. Incremental mode
 * replaces the list with only what differs. Sync mode deletes backup entries the source lacks, and
 * does so during this walk, before any byte is copied. Sync without incremental still copies every
 * original item and leaves existing targets to the copy task's conflict handling. super.task then
 * does the actual copying.
 */
package com.pelvorix.fs.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvorix.android.pop.FexApplication;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.FileManager;
import com.pelvorix.fs.FileSystemException;
import com.pelvorix.task.ResultInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Backs local folders up to a cloud folder. Incremental: only files missing from the backup, or
 * whose size or time differ, are copied. Sync mode also drops from the backup what the source no
 * longer has. A silent task runs in the background, not as a foreground task.
 */
public class CloudBackupTask extends FileCopyTask {
    /**
     * Each flag starts false and must be set through its setter before the task runs.
     */
    private boolean incremental;
    private boolean syncMode;
    private boolean silent;
    private boolean wifiOnly;

    public CloudBackupTask(FileManager fileManager, List<FileItem> sources, FileItem targetDir) {
        super(fileManager, sources, targetDir);
    }

    public void setIncremental(boolean incremental) {
        this.incremental = incremental;
    }

    public void setSyncMode(boolean syncMode) {
        this.syncMode = syncMode;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    /**
     * Silent tasks report false here.
     */
    public boolean isForegroundTask() {
        return !silent;
    }

    @Override
    protected boolean task() {
        // The Wi-Fi check comes first, so nothing is listed or deleted while off Wi-Fi.
        if (wifiOnly && !onWifi()) {
            setTaskResult(10000, new ResultInfo(
                    FexApplication.getInstance().getString(R.string.net_msg_wifi_off), null));
            return false;
        }
        // With both modes off, the walk is skipped and the whole list is copied as given.
        if (incremental || syncMode) {
            try {
                List<CopyItem> changed = new ArrayList<CopyItem>();
                for (CopyItem item : getFileList()) {
                    collect(item.sourceFile, item.targetPath, changed);
                }
                // Only incremental narrows the list. Sync mode alone uses the walk just for its
                // deletions.
                if (incremental) {
                    getFileList().clear();
                    getFileList().addAll(changed);
                }
            } catch (FileSystemException e) {
                setTaskResult(10000, new ResultInfo(e.getMessage(), e));
                return false;
            }
        }
        return super.task();
    }

    /**
     * Adds to out what differs between source and its backup at target.
     */
    private void collect(FileItem source, String target, List<CopyItem> out) throws FileSystemException {
        // Null means no backup exists yet. The whole source, folder or file, then becomes one
        // CopyItem, and the copy task walks it recursively.
        FileItem backup = fileManager.getFileItem(target);
        if (backup == null) {
            out.add(new CopyItem(source, target));
        } else if (source.getFileType().isDirectory() && backup.getFileType().isDirectory()) {
            List<FileItem> children = fileManager.listFiles(source, null);
            // Deletions happen here, immediately, so they stand even if the later copy fails.
            if (syncMode) {
                Set<String> names = new HashSet<String>();
                for (FileItem child : children) {
                    names.add(child.getName());
                }
                for (FileItem old : fileManager.listFiles(backup, null)) {
                    if (!names.contains(old.getName())) {
                        fileManager.deleteFile(old);
                    }
                }
            }
            for (FileItem child : children) {
                // Target paths come from FileCopyTask.childPath, with no trailing slash, so a
                // single "/" joins the names.
                collect(child, target + "/" + child.getName(), out);
            }
        } else if (source.getFileType().isDirectory() != backup.getFileType().isDirectory()
                || source.length() != backup.length() || source.lastModified() > backup.lastModified()) {
            out.add(new CopyItem(source, target));
        }
    }

    private static boolean onWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) FexApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        // Only an active, connected network of type Wi-Fi passes. Mobile data or no network gives
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
