package com.pelvorix.android.ui.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvorix.android.ui.dialog.RootSettingsDialog;

/**
 * A tap on the root entry opens the root settings: the mounts, each read-only or read-write.
 */
class RootSettingsClickListener implements OnClickListener {
    final ToolsAdapter adapter;

    RootSettingsClickListener(ToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        new RootSettingsDialog(adapter.activity).show();
    }
}
