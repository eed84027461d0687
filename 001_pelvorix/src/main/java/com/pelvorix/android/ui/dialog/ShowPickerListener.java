/*
 * Shows a popup list of the system's group names when clicked, with the file's current group
 * preselected.
 */
package com.pelvorix.android.ui.dialog;

import android.view.View;

import com.pelvorix.fs.impl.local.LocalFileSystem;

class ShowPickerListener implements View.OnClickListener {
    final PropertyPanel dialog;

    ShowPickerListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String[] group_list = LocalFileSystem.getGroupNames();
        // findDefaultIndex finds where the current group's name sits in group_list, so the picker
        // opens on it.
        dialog.showPopupListView(group_list, dialog.findDefaultIndex(group_list, LocalFileSystem.getGroupName(dialog.permissions.groupId)));
    }
}
