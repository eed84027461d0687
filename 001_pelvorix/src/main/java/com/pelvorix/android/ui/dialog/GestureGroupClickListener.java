/*
 * Group-click handler for the gesture action list. A click on group 0 opens a folder-only
 * FileChooserDialog at the default path, filtered by HiddenFileFilter according to the user's
 * hidden-files setting. Its confirm button hands the choice to FolderOpenClickListener, which
 * writes the open-folder action back to the gesture dialog. Clicks on other groups do nothing
 * here.
 */
package com.pelvorix.android.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;

import com.pelvorix.android.pop.AppConfig;
import com.pelvorix.android.pop.AppContext;
import com.pelvorix.android.pop.DateUtils;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.widget.FileChooserDialog;

class GestureGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final GestureActionDialog owner;

    GestureGroupClickListener(GestureActionDialog gestureActionDialog) {
        owner = gestureActionDialog;
    }

    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l2) {
        if(i == 0) {
            boolean flag = AppContext.getInstance(owner.context).isShowHiddenFiles();
            HiddenFileFilter filefilter = new HiddenFileFilter(this, flag);
            int j;
            // Mode is -2 on large screens, otherwise -1. The same value goes to
            // both the constructor and setMode.
            if(AppConfig.isLargeScreen)
                j = -2;
            else
                j = -1;

            FileChooserDialog folderselectdialog = new FileChooserDialog((Activity)owner.context,
                    DateUtils.getDefaultPath(), filefilter, j);
            // Not cancelable, so the back key and touches outside the dialog do not close it.
            folderselectdialog.setCancelable(false);
            folderselectdialog.setFolderOnly(true);
            folderselectdialog.setCancelButton(owner.context.getString(R.string.confirm_cancel), (DialogInterface.OnClickListener) null);
            folderselectdialog.setMode(j);
            folderselectdialog.setTitle(owner.context.getString(R.string.open_folder_title));
            folderselectdialog.setConfirmButton(owner.context.getString(R.string.confirm_ok), new FolderOpenClickListener(this, folderselectdialog));
            folderselectdialog.show();
        }
        // Always false, so the list still expands or collapses the group itself, group 0 included.
        return false;
    }
}
