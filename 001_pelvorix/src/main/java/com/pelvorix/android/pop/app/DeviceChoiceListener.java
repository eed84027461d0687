package com.pelvorix.android.pop.app;

import android.content.DialogInterface;

/**
 * A cast device picked in the device dialog: the video plays there.
 */
class DeviceChoiceListener implements DialogInterface.OnClickListener {
    final PopVideoPlayer player;

    DeviceChoiceListener(PopVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        player.castTo(which);
    }
}
