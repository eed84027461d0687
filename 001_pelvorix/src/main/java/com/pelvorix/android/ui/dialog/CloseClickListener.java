/*
 * Closes the owning property panel when the attached view is clicked.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final PropertyPanel dialog;

    CloseClickListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
