/*
 * Same flow as the decrypt entry, for encryption: a FileEncryptTask over a copy of the selection,
 * a TaskUiHandler for its decisions, a view refresh when done and a progress dialog, then
 * selection mode ends.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.RefreshViewListener;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.FileEncryptTask;

import java.util.ArrayList;

/**
 * Encrypts the selection; the task asks the password through its progress dialog.
 */
class EncryptListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    EncryptListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Unlike DecryptTask, this task is built without the activity. The copied list keeps the
        // selection as it was at the click.
        FileEncryptTask task = new FileEncryptTask(new ArrayList<FileItem>(owner.selectedItems));
        task.setDescription(owner.activity.getString(R.string.action_encrypt));
        task.setTaskDecisionListener(new TaskUiHandler(owner.activity));
        task.addPostListener(new RefreshViewListener(owner.activity));
        new TaskProgressDialog(owner.activity, owner.activity.getString(R.string.progress_encrypting), task).show();
        // The dialog is created and shown before execute, and selection mode ends without waiting
        // for the task.
        task.execute();
        owner.activity.exitSelectionMode();
        return true;
    }
}
