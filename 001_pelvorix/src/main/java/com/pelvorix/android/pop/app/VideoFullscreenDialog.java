/*
 * Menu dialog bound to the player whose window parameters gain flag 1024 on top of the base setup.
 */
package com.pelvorix.android.pop.app;

import android.content.Context;

import com.pelvorix.android.ui.menu.MenuDialogBase;

class VideoFullscreenDialog extends MenuDialogBase {
    final PopVideoPlayer player;

    VideoFullscreenDialog(PopVideoPlayer player, Context context, boolean firstFlag, boolean secondFlag) {
        super(context, firstFlag, secondFlag);
        this.player = player;
    }

    protected void initWindowParams() {
        // The base setup runs first, so the flag is added to the flags it sets instead of being
        // overwritten by them.
        super.initWindowParams();
        // 1024 keeps the dialog window full screen
        windowParams.flags |= 1024;
    }
}
