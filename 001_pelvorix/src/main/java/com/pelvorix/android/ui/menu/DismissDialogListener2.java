/*
 * Dialog button listener for the audio player menu that only closes the dialog and makes no other
 * change.
 */
package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final AudioPlayerMenu owner;

    DismissDialogListener2(AudioPlayerMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
