package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a button tap to the dialog listener; a button without a listener just closes the dialog.
 */
class ButtonClickListener implements View.OnClickListener {
    final AppDialog dialog;
    final DialogInterface.OnClickListener listener;
    final int which;

    ButtonClickListener(AppDialog dialog, DialogInterface.OnClickListener listener, int which) {
        this.dialog = dialog;
        this.listener = listener;
        this.which = which;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            dialog.dismiss();
        } else {
            listener.onClick(dialog, which);
        }
    }
}
