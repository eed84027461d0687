package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.os.Handler;
import android.view.MenuItem;

import com.pelvorix.android.ui.dialog.ProgressDialog;

/**
 * "All songs": makes the playlist of every song on a thread of its own, with a progress dialog
 * the first time.
 */
public class AllSongsMenuListener implements MenuItem.OnMenuItemClickListener {
    final Context context;

    public AllSongsMenuListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        ProgressDialog[] dialogs = new ProgressDialog[1];
        // The dialog is decided on before the thread can make the playlist.
        new ProgressDialogTask(dialogs, context).run();
        new ProgressThread(new Handler(), dialogs, context).start();
        return true;
    }
}
