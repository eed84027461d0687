/*
 * Forwards a tap on one picture grid cell to the dialog's primary listener, using that cell's
 * fixed index. Taps are ignored while no listener is set.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class GridItemClickListener implements View.OnClickListener {
    final HistoryPictureDialog dialog;
    final int index;

    GridItemClickListener(HistoryPictureDialog dialog2, int i) {
        this.dialog = dialog2;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.primaryListener != null) {
            this.dialog.primaryListener.onOptionSelected(this.index);
        }
    }
}
