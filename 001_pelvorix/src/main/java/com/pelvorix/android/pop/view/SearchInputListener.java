package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.dialog.InputDialogListener;

/**
 * The search dialog's word: the windows list the names holding it.
 */
class SearchInputListener implements InputDialogListener {
    final FileExplorerActivity activity;

    SearchInputListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInput(String keyword) {
        if (keyword.length() == 0) {
            return false;
        }
        activity.search(keyword);
        return true;
    }
}
