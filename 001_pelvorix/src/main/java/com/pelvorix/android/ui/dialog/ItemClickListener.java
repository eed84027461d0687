/*
 * Handles a choice in a popup list for NetworkChooserDialog. The first entry starts OAuth; any
 * other calls startPcsLogin with the position and label given at construction, not with the
 * clicked index.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final NetworkChooserDialog owner;
    final String label;
    final AppDialog popupDialog;
    final int position;

    ItemClickListener(NetworkChooserDialog owner, int i, String str, AppDialog appDialog) {
        this.owner = owner;
        this.position = i;
        this.label = str;
        this.popupDialog = appDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long arg) {
        if (index == 0) {
            this.owner.startOAuth();
        } else {
            this.owner.startPcsLogin(this.position, this.label);
        }
        // The popup is dismissed after either branch.
        this.popupDialog.dismiss();
    }
}
