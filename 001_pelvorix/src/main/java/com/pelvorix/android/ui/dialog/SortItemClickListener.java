/*
 * Passes the tapped grid position to SortTypeDialog, which maps it to a sort type, stores it and
 * closes.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements AdapterView.OnItemClickListener {
    final SortTypeDialog dialog;

    SortItemClickListener(SortTypeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.applySortType(position);
    }
}
