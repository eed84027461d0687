/*
 * Opens the archive on a background thread with the window's encoding and password and fetches its
 * root entry. It then hands both to the window before posting MSG_LOADED to the window's handler.
 * An IOException posts MSG_LOAD_FAILED instead, unless the load was cancelled.
 */
package com.pelvorix.android.view;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.io.archive.ArchiveFactory;
import com.pelvorix.io.archive.ArchiveFile;

import java.io.File;
import java.io.IOException;

/** Reads the window's archive in its charset and password, then lists its root. */
class ArchiveLoadThread extends Thread {
    final ArchiveExplorerView owner;
    /**
     * Volatile, so a cancel made from another thread is seen by the loader.
     */
    private volatile boolean cancelled;

    ArchiveLoadThread(ArchiveExplorerView owner) {
        this.owner = owner;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        ArchiveFile archive = null;
        try {
            archive = ArchiveFactory.open(PathUtils.toLocalPath(owner.archivePath), owner.encoding, false);
            archive.setPassword(owner.password);
            File root = archive.getEntry("/");
            // Checked after the slow open: a cancelled load closes its archive and leaves the
            // window's fields and handler untouched.
            if (cancelled) {
                archive.close();
                return;
            }
            // Both fields are set before the message is sent, so the handler's refresh sees the
            // new archive.
            owner.currentDir = root;
            owner.archive = archive;
            owner.handler.sendEmptyMessage(ArchiveHandler.MSG_LOADED);
        } catch (IOException e) {
            if (archive != null) {
                try {
                    archive.close();
                } catch (Exception ignored) {
                }
            }
            if (!cancelled) {
                // with a password given, an archive that doesn't read was given a wrong one
                owner.handler.obtainMessage(ArchiveHandler.MSG_LOAD_FAILED,
                        owner.password != null ? owner.getString2(R.string.msg_wrong_password) : e.getMessage()).sendToTarget();
            }
        }
    }
}
