/*
 * Holds the remnant folders left by one app under its name and package, and adds up their counted
 * sizes into one formatted string for a list header.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.appinfo.AppFolderInfoManager;
import com.pelvorix.fs.task.TaskCallback;
import com.pelvorix.fs.util.SizeFormatter;

import java.util.ArrayList;

class AppRemnantGroup {
    ArrayList<AppFolderInfoManager.RemnantFolder> folders;
    String name;
    String packageName;

    AppRemnantGroup(String appName, String packageName, ArrayList<AppFolderInfoManager.RemnantFolder> folders) {
        this.name = appName;
        this.packageName = packageName;
        this.folders = folders;
    }

    String getLabel() {
        // Falls back to the package name when no app name is known.
        return this.name != null ? this.name : this.packageName;
    }

    String getTotalSizeText() {
        long totalSize = 0;
        for (AppFolderInfoManager.RemnantFolder rf : this.folders) {
            TaskCallback info = (TaskCallback) rf.getSizeCounter();
            // A folder whose size counter is still null adds nothing, so the total grows as counts
            // finish; with no folders the result is the formatted form of 0.
            totalSize = info != null ? totalSize + info.getStats().totalSize : totalSize;
        }
        return SizeFormatter.formatSize(totalSize);
    }
}
