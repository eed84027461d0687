package com.pelvorix.android.pop.view;

import android.view.View;

/** The address bar's edit button: type a path to go to. */
class ShowPathInputListener implements View.OnClickListener {
    final FileExplorerActivity activity;

    ShowPathInputListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPathInput();
    }
}
