/*
 * Handles the restore button. It closes the property dialog, then asks the recycle bin to restore
 * the shown file item, passed as a one-element list, with a listener that refreshes the view
 * afterwards. Nothing is restored when no explorer activity instance exists.
 */
package com.pelvorix.android.ui.dialog;

import android.content.DialogInterface;

import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.impl.recycle.RecycleBin;

import java.util.LinkedList;
import java.util.List;

class RestoreClickListener implements DialogInterface.OnClickListener {
    final PropertyDialog owner;

    RestoreClickListener(PropertyDialog owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FileExplorerActivity activity = FileExplorerActivity.getInstance();
        if (activity != null) {
            List<FileItem> list = new LinkedList<>();
            list.add(this.owner.propertyInfo.fileItem);
            RecycleBin.restore(activity, list, new RestoreOperationListener(this, activity));
        }
    }
}
