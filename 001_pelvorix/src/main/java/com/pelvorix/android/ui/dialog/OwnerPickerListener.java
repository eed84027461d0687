package com.pelvorix.android.ui.dialog;

import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.fs.impl.local.LocalFileSystem;

/**
 * Opens the owner list with the file's owner checked. Android names users and groups from one
 * table, so the names offered are the group names.
 */
class OwnerPickerListener implements View.OnClickListener {
    final PropertyPanel dialog;

    OwnerPickerListener(PropertyPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String[] owners = LocalFileSystem.getGroupNames();
        int index = dialog.findDefaultIndex(owners, LocalFileSystem.getOwnerName(dialog.permissions.ownerId));
        new DialogBuilder(dialog.getHostActivity()).setTitle(R.string.property_root_owner_title)
                .setSingleChoiceItems(owners, index, new OwnerSelectListener(dialog, owners)).show();
    }
}
