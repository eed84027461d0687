/*
 * Copies a toggle's checked state into the dialog's excludeCache flag, then redraws the list so
 * each folder's counts and sizes are shown with or without cache files.
 */
package com.pelvorix.android.ui.dialog;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ClearAppRemnantsDialog owner;

    CheckedChangeListener(ClearAppRemnantsDialog clearAppRemnantsDialog) {
        this.owner = clearAppRemnantsDialog;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.excludeCache = isChecked;
        this.owner.adapter.notifyDataSetChanged();
    }
}
