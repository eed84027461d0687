/*
 * Closes the property dialog from its neutral cancel button, the layout used when no restore
 * option is offered.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class DismissOnClickListener2 implements DialogInterface.OnClickListener {
    final PropertyDialog owner;

    DismissOnClickListener2(PropertyDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
