package com.pelvorix.android.view;

import com.pelvorix.android.pop.prp.R;

/** Opens the window's archive again (after a change of charset), off the UI thread. */
class ArchiveLoadRunnable implements Runnable {
    final ArchiveExplorerView owner;
    final String path;

    ArchiveLoadRunnable(ArchiveExplorerView owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        if (!ArchiveExplorerView.access$7200(owner, path)) {
            owner.handler.obtainMessage(ArchiveHandler.MSG_LOAD_FAILED, owner.getString2(R.string.app_type_error)).sendToTarget();
        }
    }
}
