package com.pelvorix.android.ui.menu;

import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.adapter.SortItemAdapter;
import com.pelvorix.android.ui.dialog.HistoryPictureDialog;
import com.pelvorix.android.ui.dialog.OnOptionSelectedListener;
import com.pelvorix.android.ui.dialog.OnSecondaryOptionSelectedListener;
import com.pelvorix.android.view.BaseExplorerView;

/**
 * The picture window's options: the source (0 the albums, 1 all pictures) opens in the current
 * window; a sort order is stored and every window is listed again in it.
 */
class PictureOptionsListener implements OnOptionSelectedListener, OnSecondaryOptionSelectedListener {
    static final String[] SOURCES = {"gallery://local/buckets/", "pic://"};

    final FileExplorerActivity activity;
    final HistoryPictureDialog dialog;

    PictureOptionsListener(FileExplorerActivity activity, HistoryPictureDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(int i) {
        dialog.dismiss();
        activity.gotoPath(SOURCES[i]);
    }

    @Override
    public void onSecondaryOptionSelected(int i) {
        int sortType = SortItemAdapter.SORT_TYPES[i];
        AppContext.getInstance(activity).setSortType(sortType);
        for (BaseExplorerView view : activity.explorerViews) {
            view.setSortType(sortType);
        }
        dialog.dismiss();
    }
}
