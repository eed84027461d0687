/*
 * Filters out names that start with a dot, such as .nomedia, unless the activity shows hidden
 * files; items with a null name always pass.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.fs.FileFilter2;
import com.pelvorix.fs.FileItem;

class HiddenFileFilter implements FileFilter2 {
  final FileExplorerActivity activity;

  HiddenFileFilter(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean accept(FileItem fileItem) {
    return activity.showHiddenFiles || fileItem.getName() == null || !fileItem.getName().startsWith(".");
  }
}
