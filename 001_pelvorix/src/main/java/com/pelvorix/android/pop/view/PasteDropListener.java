/*
 * Drop handler that pastes dropped items into the current folder. Inside an app list that is not a
 * backup, the dropped apps are extracted instead.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.drag.DragSource;
import com.pelvorix.android.ui.drag.DropListener;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.app.AppFile;

import java.util.ArrayList;
import java.util.List;

class PasteDropListener implements DropListener {
  final FileExplorerActivity activity;

  PasteDropListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDrop(DragSource source, Object info) {
    List list = (List) info;
    String url = activity.getCurrentPath();

    if (!PathUtils.isAppPath(url) || PathUtils.isAppBackupPath(url)) {
      activity.pasteFiles(list);
    } else {
      List<AppFile> appFileList = (List<AppFile>) list;
      // The raw list is copied into a typed list for extractApps; only this branch ends the drag
      // here.
      List<AppFile> fileList = new ArrayList<AppFile>(appFileList.size());
      for (int i = 0; i < appFileList.size(); ++i) {
        fileList.add(appFileList.get(i));
      }
      activity.getAppManager().extractApps(fileList);
      activity.endDrag();
    }
  }

  @Override
  public void onDragStart(DragSource source, Object info) {
  }
}
