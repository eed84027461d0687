package com.pelvorix.android.ui.menu;

import android.content.DialogInterface;

/** A tap on a tool closes the list and runs the tool. */
class ToolClickListener implements DialogInterface.OnClickListener {
    final ToolsLauncher launcher;

    ToolClickListener(ToolsLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        launcher.items.get(which).performClick();
    }
}
