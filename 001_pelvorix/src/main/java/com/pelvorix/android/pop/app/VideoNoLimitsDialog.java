package com.pelvorix.android.pop.app;

import android.content.Context;

import com.pelvorix.android.ui.menu.MenuDialogBase;

/**
 * Dialog whose window gets the extra flag after the base parameters are set.
 */
class VideoNoLimitsDialog extends MenuDialogBase {
    final PopVideoPlayer player;

    VideoNoLimitsDialog(PopVideoPlayer player, Context context, boolean firstFlag, boolean secondFlag) {
        super(context, firstFlag, secondFlag);
        this.player = player;
    }

    protected void initWindowParams() {
        // The base call runs first so it cannot overwrite the added flag.
        super.initWindowParams();
        // 1024 keeps the dialog window full screen
        windowParams.flags |= 1024;
    }
}
