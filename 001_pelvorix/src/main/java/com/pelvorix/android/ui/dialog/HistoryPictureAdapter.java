/*
 * Picks which of the two picture grid entries is highlighted, based on the path of the explorer's
 * current view.
 */
package com.pelvorix.android.ui.dialog;

import android.content.Context;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.adapter.GridItemAdapter;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;

class HistoryPictureAdapter extends GridItemAdapter {
    final HistoryPictureDialog owner;

    HistoryPictureAdapter(HistoryPictureDialog owner2, Context context) {
        super(context);
        this.owner = owner2;
    }

    /**
     * Sets the index to 1 when the current view shows a picture path and to 0 otherwise. With no
     * view it resets to 0. With a view but a context other than FileExplorerActivity, it keeps its
     * previous value.
     */
    @Override
    public void updateSelectedIndex() {
        BaseExplorerView view = null;
        if (FileExplorerActivity.getInstance() != null) {
            view = FileExplorerActivity.getInstance().getCurrentView();
        }
        if (view != null) {
            if (this.owner.mContext instanceof FileExplorerActivity) {
                this.selectedIndex = PathUtils.isPicturePath(view.getPath()) ? 1 : 0;
            }
        } else {
            this.selectedIndex = 0;
        }
    }
}
