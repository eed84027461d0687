/*
 * Background thread that builds the playlist through PlaylistManager, then posts a
 * ProgressDoneTask to the given handler so the follow-up work runs on that handler's thread. The
 * dialog array and the context are kept as fields that ProgressDoneTask reads through this thread.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.os.Handler;

import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.ui.dialog.ProgressDialog;

final class ProgressThread extends Thread {
    final Handler handler;
    final ProgressDialog[] dialogs;
    final Context context;

    ProgressThread(Handler paramHandler, ProgressDialog[] paramArrayOfProgressDialog, Context paramContext) {
        this.handler = paramHandler;
        this.dialogs = paramArrayOfProgressDialog;
        this.context = paramContext;
    }

    @Override
    public void run() {
        PlaylistManager.getInstance().createPlaylist();

        this.handler.post(new ProgressDoneTask(this));
    }
}
