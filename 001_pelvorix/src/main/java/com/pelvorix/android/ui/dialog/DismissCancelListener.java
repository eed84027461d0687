/*
 * Closes the property dialog from its negative cancel button, the layout used when a restore
 * option is offered.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnClickListener {
    final PropertyDialog owner;

    DismissCancelListener(PropertyDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
