/*
 * Button handler that only dismisses the dialog it was clicked in, with no other effect.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class DismissOnClickListener implements DialogInterface.OnClickListener {
    final BaseDialog owner;

    DismissOnClickListener(BaseDialog owner) {
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int whichButton) {
        dialog.dismiss();
    }
}
