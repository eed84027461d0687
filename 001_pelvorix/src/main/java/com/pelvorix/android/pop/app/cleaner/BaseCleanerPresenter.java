package com.pelvorix.android.pop.app.cleaner;

import android.support.v7.widget.RecyclerView;

/**
 * What the cleaner screen's presenters share: the screen and its list.
 */
public abstract class BaseCleanerPresenter {
    final DiskCleanerActivity activity;

    public BaseCleanerPresenter(DiskCleanerActivity activity) {
        this.activity = activity;
    }

    /**
     * Drops the screen's posted work that has not run yet.
     */
    public void stop() {
        activity.getUiHandler().removeCallbacksAndMessages(null);
    }

    /**
     * Binds the list's rows again, for data that changed in place.
     */
    public void refreshList() {
        RecyclerView.Adapter adapter = activity.getRecyclerView().getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
