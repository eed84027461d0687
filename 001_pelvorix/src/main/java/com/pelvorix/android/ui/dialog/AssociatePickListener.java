/*
 * Passes the tapped row's position straight to AssociateAppDialog.associate, which uses it as the
 * index into its list of apps.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

class AssociatePickListener implements DialogInterface.OnClickListener {
    final AssociateAppDialog dialog;

    AssociatePickListener(AssociateAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        dialog.associate(which);
    }
}
