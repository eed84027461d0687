/*
 * Changes the file's owner to the one picked from a list, saves it, and then reloads and
 * redisplays the permissions in the panel.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.fs.impl.local.LocalFileSystem;

class OwnerSelectListener implements DialogInterface.OnClickListener {
    final PropertyPanel dialog;
    final String[] owners;

    OwnerSelectListener(PropertyPanel dialog, String[] owners) {
        this.dialog = dialog;
        this.owners = owners;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Mode is set to -1 before saving, while a real owner id is sent.
        dialog.permissions.mode = -1;
        // which indexes owners directly, so the array must be in the same order as the list the
        // user picked from.
        dialog.permissions.ownerId = LocalFileSystem.getOwnerId(owners[which]);
        if (!LocalFileSystem.setPermissions(dialog.getFilePath(), dialog.permissions)) {
            ToastHelper.showResText(dialog.getHostActivity(), R.string.operation_failed, 0);
        }
        // Reloads from the file, so the panel shows the stored owner even when setPermissions
        // failed.
        dialog.permissions = LocalFileSystem.getPermissions(dialog.getFilePath());
        dialog.groupText.setText(LocalFileSystem.getGroupName(dialog.permissions.groupId));
        dialog.ownerText.setText(LocalFileSystem.getOwnerName(dialog.permissions.ownerId));
        dialog.modeString = dialog.transformModeString(dialog.permissions);
        // Requires modeString to be at least nine characters. For example, "rwxrwx---" is shown as
        // "rwx rwx ---".
        dialog.modeView.setText(new StringBuilder(String.valueOf(dialog.modeString.substring(0, 3))).append(" ").append(dialog.modeString.substring(3, 6)).append(" ").append(dialog.modeString.substring(6, 9)));
    }
}
