package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

/** OK hands the typed folder on; an empty line keeps the dialog open. */
class WindowNameConfirmListener implements DialogInterface.OnClickListener {
    final WindowNameDialog dialog;

    WindowNameConfirmListener(WindowNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        String name = dialog.input.getText().toString().trim();
        if (name.length() == 0) {
            return;
        }
        dialog.dismiss();
        if (dialog.listener != null) {
            dialog.listener.onNameEntered(which, name);
        }
    }
}
