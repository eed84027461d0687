/*
 * Dismisses the root settings dialog when its cancel button is pressed.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class RootCancelListener implements DialogInterface.OnClickListener {
    final RootSettingsDialog dialog;

    RootCancelListener(RootSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.dialog.dismiss();
    }
}
