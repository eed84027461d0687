/*
 * Relays a tapped choice of a ChoiceDialog: it dismisses the dialog first, then passes the tapped
 * index and the apply-to-all box's state to the dialog's listener.
 */
package com.pelvorix.android.taskdialog;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
    final ChoiceDialog dialog;

    ChoiceClickListener(ChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
        dialog.listener.onChoice(which, dialog.applyToAll.isChecked());
    }
}
