/*
 * Starts a DecryptTask over a copy of the selection, with its decisions going to a TaskUiHandler
 * and a view refresh once it is done. A progress dialog is shown for the task before it is
 * executed.
 */
package com.pelvorix.android.ui.menu;

import android.view.MenuItem;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.RefreshViewListener;
import com.pelvorix.android.ui.dialog.TaskProgressDialog;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.DecryptTask;

import java.util.ArrayList;

/**
 * Decrypts the encrypted files of the selection; the task asks the password through its progress dialog.
 */
class DecryptListener implements MenuItem.OnMenuItemClickListener {
    final BrowserMenuContext owner;

    DecryptListener(BrowserMenuContext owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The new list is a copy, so the task keeps the selection as it was at the click even if
        // the selection changes afterwards.
        DecryptTask task = new DecryptTask(owner.activity, new ArrayList<FileItem>(owner.selectedItems));
        task.setDescription(owner.activity.getString(R.string.action_decrypt));
        task.setTaskDecisionListener(new TaskUiHandler(owner.activity));
        task.addPostListener(new RefreshViewListener(owner.activity));
        new TaskProgressDialog(owner.activity, owner.activity.getString(R.string.progress_decrypting), task).show();
        // Selection mode ends as soon as the task is started, without waiting for it to finish.
        task.execute();
        owner.activity.exitSelectionMode();
        return true;
    }
}
