/*
 * Drop handler that treats the dropped payload as a list of items and hands it, with the activity,
 * to the local file sharing screen's shareFiles; starting a drag does nothing.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.pop.app.LocalFileSharingActivity;
import com.pelvorix.android.ui.drag.DragSource;
import com.pelvorix.android.ui.drag.DropListener;

import java.util.List;

class LocalSharingDropListener implements DropListener {
  final FileExplorerActivity activity;

  LocalSharingDropListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDrop(DragSource source, Object info) {
    List list = (List) info;
    LocalFileSharingActivity.shareFiles(this.activity, list);
  }

  @Override
  public void onDragStart(DragSource source, Object info) {
  }
}
