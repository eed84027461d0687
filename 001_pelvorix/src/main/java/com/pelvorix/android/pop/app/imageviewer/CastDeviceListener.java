package com.pelvorix.android.pop.app.imageviewer;

import android.content.DialogInterface;

/**
 * The cast device offered in the cast dialog: linking to it starts casting (ViewImageCallback).
 */
class CastDeviceListener implements DialogInterface.OnClickListener {
    final ViewImage21 viewer;

    CastDeviceListener(ViewImage21 viewer) {
        this.viewer = viewer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        viewer.castManager.connect(0);
    }
}
