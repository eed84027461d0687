/*
 * Negative-button handler for the cloud picker; it only dismisses the dialog and never calls the
 * pick callback.
 */
package com.pelvorix.android.cloudsync;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
final CloudPicker picker;

DismissClickListener(CloudPicker picker) {
this.picker = picker;
}

@Override
public void onClick(DialogInterface dialog, int which) {
dialog.dismiss();
}
}
