/*
 * When an explorer view finishes loading, posts a LabelUpdater to the UI thread to refresh its
 * group's file count; load start is ignored.
 */
package com.pelvorix.android.view;

class RefreshCallback implements ViewLoadListener {
    final NetworkView owner;
    RefreshCallback(NetworkView networkView) {
        owner = networkView;
    }
    @Override
    public void onLoadStarted() {
    }

    @Override
    public void onLoadFinished(BaseExplorerView explorerView, boolean isSearch) {
        owner.activity.runOnUiThread(new LabelUpdater(this, explorerView));
    }
}
