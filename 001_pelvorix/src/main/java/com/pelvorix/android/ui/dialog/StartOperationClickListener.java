/*
 * Confirms deletion of the selected remnant folders. With nothing selected it shows a toast and
 * leaves the dialog open. Otherwise it closes the dialog, calls the stored dismiss listener, and
 * starts deleteFiles with the selected paths, the excludeCache flag and the given progress dialog.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.FileOperationHelper;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.task.listener.OperationListener;

import java.text.MessageFormat;

class StartOperationClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnDismissListener dismissListener;
    final TaskProgressDialog progressDialog;
    final ClearAppRemnantsDialog owner;

    StartOperationClickListener(ClearAppRemnantsDialog owner, DialogInterface.OnDismissListener onDismissListener, TaskProgressDialog progressDialog) {
        this.owner = owner;
        this.dismissListener = onDismissListener;
        this.progressDialog = progressDialog;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        if (this.owner.getSelectedCount() == 0) {
            // The message template is filled with the folder category name.
            String str = MessageFormat.format(this.owner.activity.getString(R.string.msg_one_item_selected_at_least), this.owner.activity.getString(R.string.category_folder));
            ToastHelper.showText(this.owner.activity, str, 0);
            return;
        }
        Dialog confirm = (Dialog) dialog;
        // The dialog's own dismiss listener is cleared first so that it does not run on this
        // dismiss. The stored listener is then called directly, at most once.
        confirm.setOnDismissListener(null);
        confirm.dismiss();
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(confirm);
        }
        OperationListener listener = new NoOpProgressListener(this);
        FileOperationHelper.deleteFiles(this.progressDialog, this.owner.getSelectedPaths(), true, false, listener, true, this.owner.excludeCache, false);
    }
}
