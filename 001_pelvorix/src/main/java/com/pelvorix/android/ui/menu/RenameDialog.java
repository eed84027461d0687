/*
 * Builds a one-field prompt that is filled with the item's current name and has the prompt's
 * second field and option hidden. On OK the trimmed name is checked, and the rename then runs as a
 * background task on the item's parent folder. RenameFinishListener shows the folder again once
 * the task ends.
 */
package com.pelvorix.android.ui.menu;

import android.view.View;
import android.widget.EditText;

import com.pelvorix.android.pop.TaskUiHandler;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.dialog.InputPromptDialog;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.DeviceUtil;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;
import com.pelvorix.fs.task.FileRenameTask;

import java.util.Collections;

/**
 * Asks an item's new name; OK renames it in its folder (a name with no text or with a '/' is
 * refused and the dialog stays).
 */
class RenameDialog extends InputPromptDialog {
    final FileExplorerActivity activity;
    private final String path;
    private final FileItem file;

    RenameDialog(FileExplorerActivity activity, String path, String name, FileItem file) {
        super(activity, false);
        this.activity = activity;
        this.path = path;
        this.file = file;
        setTitle(activity.getString(R.string.action_rename));
        EditText input = (EditText) findViewById(R.id.prompt_input);
        input.setText(name);
        findViewById(R.id.prompt_secondary_input).setVisibility(View.GONE);
        findViewById(R.id.prompt_option).setVisibility(View.GONE);
    }

    @Override
    protected void onConfirm() {
        // Trimming comes first, so "  b.txt " is checked and stored as "b.txt", and a name of
        // blanks alone counts as empty.
        String newName = getInputText().trim();
        if (DeviceUtil.isEmpty(newName) || newName.contains("/")) {
            // The dialog is not dismissed here, so the user can correct the name in place.
            ToastHelper.showResText(activity, R.string.message_invalid_path, 0);
            return;
        }
        dismiss();
        // FileRenameTask is given no name argument, so the new name travels on the item itself
        // under this key.
        file.putExtra("item_rename_new_name", newName);
        // A one-element list holds the single item, and the parent of the item's path is passed as
        // the folder the rename happens in.
        FileRenameTask task = new FileRenameTask(activity, Collections.singletonList(file), PathUtils.getParentPath(path));
        task.addPostListener(new RenameFinishListener(activity));
        task.setTaskDecisionListener(new TaskUiHandler(activity));
        task.execute();
    }

    @Override
    protected void onCancel() {
        dismiss();
    }
}
