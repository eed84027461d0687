/*
 * Carries the results of the archive window's background work onto the main thread. A finished
 * load redraws the list and reports the path, and a failure shows its reason. An extracted entry
 * is cached and opened, and any other message is shown as a toast.
 */
package com.pelvorix.android.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;

import java.io.File;

/** Runs the archive window's work that must happen on the UI thread. */
class ArchiveHandler extends Handler {
    static final int MSG_LOADED = 1;
    static final int MSG_LOAD_FAILED = 2;
    // obj: the extracted File of the pending entry, to be opened
    static final int MSG_OPEN_EXTRACTED = 3;

    final ArchiveExplorerView owner;

    ArchiveHandler(ArchiveExplorerView owner) {
        // Bound to the main looper so that messages sent from loader threads are handled on the UI
        // thread.
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_LOADED:
                owner.refresh();
                owner.pathChangeListener.onPathChanged(owner.getCurrentPath(), true);
                notifyLoaded(true);
                break;
            case MSG_LOAD_FAILED:
                owner.showEmptyMessage(owner.getString2(R.string.msg_operation_exception)
                        + (msg.obj == null ? "" : ":" + msg.obj));
                // nothing is listed to bring the message up
                owner.emptyView.setVisibility(View.VISIBLE);
                notifyLoaded(false);
                break;
            case MSG_OPEN_EXTRACTED:
                File file = (File) msg.obj;
                // Keyed by the entry path recorded when the extraction was asked for.
                owner.extractedFiles.put(owner.pendingEntryPath, file);
                owner.openFile(file.getAbsolutePath());
                break;
            default:
                // Reached by message code 0, which the extract listeners send with their text.
                ToastHelper.showText(owner.activity, String.valueOf(msg.obj), 0);
        }
    }

    private void notifyLoaded(boolean success) {
        ArchiveLoadListener listener = owner.loadListener;
        // Cleared before the call, so each registered listener hears at most one load outcome.
        owner.loadListener = null;
        if (listener != null) {
            listener.onArchiveLoaded(owner, success);
        }
    }
}
