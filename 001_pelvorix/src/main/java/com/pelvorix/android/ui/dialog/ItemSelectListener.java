/*
 * Turns a list row tap into a DialogInterface click on the dialog, with the row position as which;
 * with no listener the tap does nothing and the dialog stays open.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectListener implements AdapterView.OnItemClickListener {
    final AppDialog dialog;
    final DialogInterface.OnClickListener listener;

    ItemSelectListener(AppDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onClick(dialog, position);
        }
    }
}
