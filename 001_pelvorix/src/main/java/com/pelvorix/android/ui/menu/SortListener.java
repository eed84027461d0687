package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.ui.dialog.HistoryPictureDialog;
import com.pelvorix.android.ui.dialog.SortTypeDialog;
import com.pelvorix.android.util.PathUtils;

/** Shows the sort choices for the windows; a picture window's also its picture sources. */
class SortListener implements MenuItem.OnMenuItemClickListener {
    final ToolsLauncher host;

    SortListener(ToolsLauncher host) {
        this.host = host;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String path = host.activity.getCurrentPath();
        if (PathUtils.isPicturePath(path) || PathUtils.isGalleryPath(path)) {
            // a picture window also offers where its pictures come from
            HistoryPictureDialog dialog = new HistoryPictureDialog(host.activity);
            PictureOptionsListener listener = new PictureOptionsListener(host.activity, dialog);
            dialog.setOnOptionSelectedListener(listener);
            dialog.setOnSecondaryOptionSelectedListener(listener);
            dialog.show();
        } else {
            new SortTypeDialog(host.activity).show();
        }
        return true;
    }
}
