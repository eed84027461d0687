/*
 * Runnable that shows a progress dialog about creating a playlist, but only while PlaylistManager
 * has none. The dialog goes into slot 0 of the array passed in, so any code sharing that array can
 * reach it later. When a playlist exists, slot 0 is left as it was.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;

import com.pelvorix.android.pop.app.audio.PlaylistManager;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.dialog.ProgressDialog;

final class ProgressDialogTask implements Runnable {
    final ProgressDialog[] dialogs;
    final Context context;

    ProgressDialogTask(ProgressDialog[] paramArrayOfProgressDialog, Context paramContext) {
        this.dialogs = paramArrayOfProgressDialog;
        this.context = paramContext;
    }

    @Override
    public void run() {
        if (!PlaylistManager.getInstance().hasPlaylist()) {
            this.dialogs[0] = ProgressDialog.show(this.context, this.context.getString(R.string.msg_create_playlist),
                    this.context.getString(R.string.msg_search_songs), true, false);
        }
    }
}
