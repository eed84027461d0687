/*
 * Opens a disk-usage dialog for the directory statistics the panel has gathered so far. It creates
 * the dialog on first use and refreshes it on later clicks. It also mirrors a scan that is still
 * running.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

import com.pelvorix.android.pop.app.diskusage.DiskUsageDialog;
import com.pelvorix.fs.task.DirectoryStats;

class DiskUsageClickListener implements View.OnClickListener {
    final PropertyPanel dialog;

    DiskUsageClickListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.statsProvider != null) {
            DirectoryStats stats = dialog.statsProvider.getStats();
            // The dialog is created lazily, at most once per panel, and only when stats exist.
            // Later clicks reuse it and just push the current stats.
            if (dialog.diskUsageDialog == null && stats != null) {
                dialog.diskUsageDialog = new DiskUsageDialog(dialog.getHostActivity(), stats);
            }
            // With no stats yet, the click does nothing, so diskUsageDialog is never dereferenced
            // while still null.
            if (stats != null) {
                dialog.diskUsageDialog.setStats(stats);
                if (dialog.showAsAlert) {
                    // 2003 is the system alert window type
                    dialog.diskUsageDialog.getWindow().setType(2003);
                }
                dialog.diskUsageDialog.show();
                // The progress view is made visible by ShowProgressTask while a scan runs. In that
                // case the new dialog also starts its loading state, so it matches the panel.
                if (dialog.progressView.getVisibility() == View.VISIBLE) {
                    dialog.diskUsageDialog.startLoading();
                }
            }
        }
    }
}
