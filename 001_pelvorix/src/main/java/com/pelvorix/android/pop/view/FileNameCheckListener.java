package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.dialog.NameInputListener;

class FileNameCheckListener implements NameInputListener {
  final FileExplorerActivity activity;
  final boolean folder;

  FileNameCheckListener(FileExplorerActivity activity, boolean folder) {
    this.activity = activity;
    this.folder = folder;
  }

  @Override
  public boolean onInput(String newName) {
    // The result comes straight from createNewItem in the current path: a folder, or a file.
    return activity.createNewItem(activity.getCurrentPath(), newName, folder);
  }
}
