/*
 * Forwards a tap on a secondary option view to the owning dialog's secondary listener, with the
 * index fixed at construction. It does nothing when no listener is set.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class SecondaryItemClickListener implements View.OnClickListener {
    final BaseOptionsDialog dialog;
    final int index;

    SecondaryItemClickListener(BaseOptionsDialog dialog2, int i) {
        this.dialog = dialog2;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        if (dialog.secondaryListener != null) {
            dialog.secondaryListener.onSecondaryOptionSelected(this.index);
        }
    }
}
