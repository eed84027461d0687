/*
 * Handles both buttons it is given by the filter dialog: positive applies the typed filter, the
 * other clears it, then the dialog closes.
 */
package com.pelvorix.android.pop.view;

import android.content.DialogInterface;

class FilterButtonListener implements DialogInterface.OnClickListener {
    final FilterDialog dialog;

    FilterButtonListener(FilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            dialog.apply();
        } else {
            dialog.clear();
        }
        dialog.dismiss();
    }
}
