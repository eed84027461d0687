/*
 * When a dialog is cancelled, finishes the player only in remote-only mode; in any other mode the
 * cancel has no effect here.
 */
package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    final PopVideoPlayer player;

    FinishOnCancelListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onCancel(DialogInterface dialog) {
        if (player.remoteOnly)
            player.finish();
    }
}
