/*
 * Delete action for the browser menu. With nothing selected it only shows a toast; otherwise the
 * current path decides how deletion proceeds. Disk-usage paths delegate to the current
 * DiskUsageFragment and log an analytics event. Facebook and Instagram paths record that their tip
 * was shown and display a hint dialog whose OK button only dismisses it. Every other path hands
 * the selection to the activity's deleteFiles, and the click is always reported as consumed.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.app.diskusage.DiskUsageFragment;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.DialogBuilder;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.Analytics;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;

import java.util.List;

class DeleteMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext helper;

    DeleteMenuItemListener(BrowserMenuContext helper) {
        this.helper = helper;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        List files = this.helper.selectedItems;
        // An empty selection stops here, so no branch below ever sees an empty list.
        boolean empty = files.size() == 0;
        if (empty) {
            ToastHelper.showResText(this.helper.activity.getBaseContext(), R.string.grid_item_not_selected, 0);
        } else {
            String path = this.helper.getCurrentPath();
            if (PathUtils.isDiskUsagePath(path)) {
                BaseExplorerView view = this.helper.activity.getCurrentView();
                // If the current view is not a DiskUsageFragment, nothing is deleted and no event
                // is logged.
                if (view instanceof DiskUsageFragment) {
                    ((DiskUsageFragment) view).deleteFiles(files);

                    // Analytics errors are caught and printed, so a tracking failure cannot
                    // interrupt the delete that already ran.
                    try {
                        Analytics analytics = this.helper.activity.getAnalytics();
                        if (analytics != null) {
                            analytics.trackEvent("Delete_In_Diskusage_UV", "Delete_In_Diskusage_UV");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (PathUtils.isFacebookPath(path)) {
                // The tip flag is set before the dialog is shown, and this branch deletes no
                // files.
                AppContext.getInstance(this.helper.activity).setFacebookDeleteTipShown(true);
                new DialogBuilder(this.helper.activity)
                        .setTitle(R.string.message_hint)
                        .setMessage(R.string.tips_facebook_delete)
                        .setPositiveButton(R.string.confirm_ok, new FacebookDismissListener(this)).create()
                        .show();
            } else if (PathUtils.isInstagramPath(path)) {
                // Mirrors the Facebook branch: the flag is set, a hint is shown and no files are
                // deleted here.
                AppContext.getInstance(this.helper.activity).setInstagramDeleteTipShown(true);
                new DialogBuilder(this.helper.activity)
                        .setTitle(R.string.message_hint)
                        .setMessage(R.string.tips_instagram_delete)
                        .setPositiveButton(R.string.confirm_ok, new InstagramDismissListener(this)).create()
                        .show();
            } else {
                this.helper.activity.deleteFiles(files);
            }
        }

        return true;
    }
}
