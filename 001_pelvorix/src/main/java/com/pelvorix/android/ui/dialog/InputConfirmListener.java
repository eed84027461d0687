/*
 * On OK, trims the entered text and hands it to the InputDialog's listener; the dialog closes when
 * there is no listener or the listener returns true, and otherwise stays open.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class InputConfirmListener implements DialogInterface.OnClickListener {
    final InputDialog dialog;

    InputConfirmListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        String text = dialog.input.getText().toString().trim();
        if (dialog.listener == null || dialog.listener.onInput(text)) {
            dialog.dismiss();
        }
    }
}
