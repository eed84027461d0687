/*
 * Dismisses the dialog whose button was pressed. The stored panel is not used.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
    final PropertyPanel dialog;

    DismissListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
