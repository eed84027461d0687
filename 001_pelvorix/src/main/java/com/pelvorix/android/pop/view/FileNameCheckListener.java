package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.dialog.NameInputListener;

class FileNameCheckListener implements NameInputListener {
  final FileExplorerActivity activity;
  final boolean overwrite;

  FileNameCheckListener(FileExplorerActivity activity, boolean overwrite) {
    this.activity = activity;
    this.overwrite = overwrite;
  }

  @Override
  public boolean onInput(String newName) {
    // The result comes straight from createNewItem in the current path, using this listener's
    // fixed overwrite flag.
    return activity.createNewItem(activity.getCurrentPath(), newName, overwrite);
  }
}
