package com.pelvorix.android.pop.view;

import android.content.DialogInterface;

import com.pelvorix.android.pop.AppContext;

class RecycleBinClickListener implements DialogInterface.OnClickListener {
  final FileExplorerActivity activity;
  final AppContext settings;

  RecycleBinClickListener(FileExplorerActivity activity, AppContext settings) {
    this.activity = activity;
    this.settings = settings;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The recycle bin is enabled before it is opened in a new window.
    dialog.dismiss();
    settings.setRecycleBinEnabled(true);
    activity.openNewWindow("recycle://");
  }
}
