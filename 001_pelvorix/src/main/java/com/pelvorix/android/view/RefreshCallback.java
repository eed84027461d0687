package com.pelvorix.android.view;

class RefreshCallback implements ExplorerCallback {
    final NetworkView owner;
    RefreshCallback(NetworkView networkView) {
        owner = networkView;
    }
    @Override
    public void onPrepare() {
    }

    @Override
    public void onCompleted(BaseExplorerView explorerView, boolean untrusted) {
        // The label update runs on the UI thread, whichever thread reports completion.
        owner.activity.runOnUiThread(new LabelUpdater(this, explorerView));
    }
}
