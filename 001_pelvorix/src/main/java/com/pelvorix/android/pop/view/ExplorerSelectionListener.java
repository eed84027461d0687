/*
 * Passes each selection change in one window to the activity, along with that window. The activity
 * updates the selection bar and the bottom menu only when that window is the current one.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.android.view.SelectionListener;
import com.pelvorix.fs.FileItem;

import java.util.List;

/** Keeps the selection bar's count in step with a window's selection. */
class ExplorerSelectionListener implements SelectionListener<FileItem> {
    final FileExplorerActivity activity;
    final BaseExplorerView view;

    ExplorerSelectionListener(FileExplorerActivity activity, BaseExplorerView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSelectionChanged(List<FileItem> selectedItems) {
        activity.onSelectionChanged(view);
    }
}
