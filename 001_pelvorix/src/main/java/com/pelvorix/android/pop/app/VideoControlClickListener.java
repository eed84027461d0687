/*
 * Cast button handler. With a device connected it toggles the cast panel, treating castPanelState
 * 1 as shown; without one it shows the device dialog, creating it on first use.
 */
package com.pelvorix.android.pop.app;

import android.view.View;

class VideoControlClickListener implements View.OnClickListener {
    final PopVideoPlayer player;

    VideoControlClickListener(PopVideoPlayer player) {
        this.player = player;
    }

    public void onClick(View view) {
        if (player.castHelper.isConnected()) {
            if (player.castPanelState == 1)
                player.hideCastPanel();
            else
                player.showCastPanel();
        } else {
            if (player.deviceDialog == null)
                player.createDeviceDialog();
            player.deviceDialog.show();
        }
    }
}
