/*
 * When the navigation action fires, pastes every clipboard group into the activity's current
 * location and then hides the clipboard if it is shown. clipboardList and selectionFlags are
 * parallel lists: entry i is a list of files, and flag i is the Boolean passed with it to
 * PasteUtils.paste.
 */
package com.pelvorix.android.view;

import android.app.Activity;
import android.view.View;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.pop.utils.PasteUtils;
import com.pelvorix.android.pop.view.FileExplorerActivity;
import com.pelvorix.android.ui.navigation.NavigationAction;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.FileItem;

import java.util.List;

class PasteActionListener implements NavigationAction {
    final ClipboardManager2 activityView;
    final List clipboardList;
    final List selectionFlags;

    PasteActionListener(ClipboardManager2 clipboardManager2, List list, List list2) {
        this.activityView = clipboardManager2;
        this.clipboardList = list;
        this.selectionFlags = list2;
    }

    @Override
    public void onAction(View view) {
        FileExplorerActivity fileExplorerActivity = (FileExplorerActivity) this.activityView.activity;
        String targetPath = PathUtils.resolvePath(fileExplorerActivity.getCurrentPath());
        for (int i = 0; i < this.clipboardList.size(); i++) {
            // Each group must be non-empty, because its first file is read for the restriction
            // check.
            List list = (List) this.clipboardList.get(i);
            boolean booleanValue = ((Boolean) this.selectionFlags.get(i)).booleanValue();
            // A restricted target stops the whole loop with a toast. So does a restricted source,
            // judged by the group's first file, when the target does not accept restricted
            // sources. Groups pasted before the stop stay pasted, and the clipboard stays open.
            if (PathUtils.isRestrictedPath(targetPath) || (PathUtils.isRestrictedPath(((FileItem) list.get(0)).getAbsolutePath()) && !PathUtils.acceptsRestrictedSource(targetPath))) {
                ToastHelper.showResText(this.activityView.activity, R.string.paste_not_allow_msg, 0);
                return;
            }
            PasteUtils.paste((Activity) fileExplorerActivity, list, fileExplorerActivity.getPasteTarget(), booleanValue);
        }
        FileExplorerActivity fileExplorerActivity2 = (FileExplorerActivity) this.activityView.activity;
        if (fileExplorerActivity2.isClipboardShown()) {
            fileExplorerActivity2.hideClipboard();
        }
    }
}
