package com.pelvorix.android.view;

import com.pelvorix.android.pop.prp.R;

/** Opens the archive a window was moved to, off the UI thread; a file of another type is refused. */
class ArchiveReloadRunnable implements Runnable {
    final ArchiveExplorerView owner;
    final String path;

    ArchiveReloadRunnable(ArchiveExplorerView owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        owner.passwordVerified = false;
        owner.password = null;
        if (!ArchiveExplorerView.access$7200(owner, path)) {
            owner.handler.obtainMessage(ArchiveHandler.MSG_LOAD_FAILED, owner.getString2(R.string.app_type_error)).sendToTarget();
        }
    }
}
