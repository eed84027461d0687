package com.pelvorix.android.view;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull on an app list checks for updates (UpdateTask), which then opens the update list.
 */
class AppUpdateRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final AppUpdateView owner;

    AppUpdateRefreshListener(AppUpdateView owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        new UpdateTask(owner).execute();
    }
}
