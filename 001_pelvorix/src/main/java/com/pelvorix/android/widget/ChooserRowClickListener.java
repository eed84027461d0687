package com.pelvorix.android.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a row opens its folder (".." the parent).
 */
class ChooserRowClickListener implements AdapterView.OnItemClickListener {
    final FileChooserDialog dialog;

    ChooserRowClickListener(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.open(dialog.rowPaths.get(position));
    }
}
