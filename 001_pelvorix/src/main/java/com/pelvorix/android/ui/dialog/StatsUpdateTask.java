/*
 * Runnable that copies the latest directory statistics into the property panel's labels: item
 * counts, total size and, for local paths, size on disk. It also forwards the stats to an open
 * disk-usage dialog.
 */
package com.pelvorix.android.ui.dialog;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.task.DirectoryStats;

class StatsUpdateTask implements Runnable {
    final PropertyPanel dialog;

    StatsUpdateTask(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // statsProvider and the stats it returns are used without a null check here.
        DirectoryStats status = this.dialog.statsProvider.getStats();
        // For picture paths, the type label changes and only the file count is shown, with no
        // folder count.
        if (PathUtils.isPicturePath(this.dialog.fileItem.getPath())) {
            this.dialog.typeView.setText(R.string.property_pictures);
            this.dialog.summaryView.setText(String.valueOf(status.fileCount));
        } else {
            // For example, 12 files and 3 folders read as "12 <filesUnit>, 3 <foldersUnit>".
            String summaryText = new StringBuilder(String.valueOf(status.fileCount)).append(" ").append(this.dialog.filesUnit).append(", ").append(status.folderCount).append(" ").append(this.dialog.foldersUnit).toString();
            this.dialog.summaryView.setText(summaryText);
        }
        this.dialog.showSize(this.dialog.dirSizeView, status.totalSize);
        // Size on disk is filled in for local paths only.
        if (PathUtils.isLocalPath(this.dialog.path)) {
            this.dialog.showSize(this.dialog.sizeOnDiskView, status.diskSize);
        }
        try {
            // Fetches stats again and forwards them. A failure here is ignored and does not undo
            // the labels set above.
            if (this.dialog.statsProvider != null && this.dialog.diskUsageDialog != null) {
                this.dialog.diskUsageDialog.setStats(this.dialog.statsProvider.getStats());
            }
        } catch (Exception e) {
        }
    }
}
