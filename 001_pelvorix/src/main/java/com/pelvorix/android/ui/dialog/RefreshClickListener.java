/*
 * Asks the property panel to refresh when the attached view is clicked.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final PropertyPanel dialog;

    RefreshClickListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.refresh();
    }
}
