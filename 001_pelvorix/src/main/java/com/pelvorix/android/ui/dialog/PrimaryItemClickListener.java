/*
 * Forwards a tap on a primary option view to the owning dialog's primary listener, with the index
 * fixed at construction. It does nothing when no listener is set.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class PrimaryItemClickListener implements View.OnClickListener {
    final BaseOptionsDialog dialog;
    final int index;

    PrimaryItemClickListener(BaseOptionsDialog dialog2, int i) {
        this.dialog = dialog2;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        if (dialog.primaryListener != null) {
            dialog.primaryListener.onOptionSelected(this.index);
        }
    }
}
