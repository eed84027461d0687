/*
 * Drop handler for the multi-window target, whose two callbacks act on opposite conditions.
 * Outside app lists, or inside app backups, starting a drag swaps the normal drag for the
 * multi-window layer. Inside an app list, a drop opens the app actions for the dropped apps
 * instead.
 */
package com.pelvorix.android.pop.view;

import android.view.View;

import com.pelvorix.android.pop.esclasses.LayoutInflaterProvider;
import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.drag.DragLayer;
import com.pelvorix.android.ui.drag.DragSource;
import com.pelvorix.android.ui.drag.DropListener;
import com.pelvorix.android.ui.drag.MultiWindowDragController;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.app.AppFile;

import java.util.ArrayList;
import java.util.List;

class MultiWindowDropListener implements DropListener {
  final FileExplorerActivity activity;

  MultiWindowDropListener(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDrop(DragSource source, Object info) {
    String url = activity.getCurrentPath();
    if (PathUtils.isAppPath(url) && !PathUtils.isAppBackupPath(url)) {
      List<AppFile> appFileList = (List<AppFile>) info;
      // The dropped list is copied into a typed list before it goes to the app manager.
      List<AppFile> fileList = new ArrayList<AppFile>(appFileList.size());
      for (int i = 0; i < appFileList.size(); ++i) {
        fileList.add(appFileList.get(i));
      }
      activity.getAppManager().showAppActions(activity, fileList);
      activity.endDrag();
    }
  }

  @Override
  public void onDragStart(DragSource source, Object info) {
    String url = activity.getCurrentPath();
    if (!PathUtils.isAppPath(url) || PathUtils.isAppBackupPath(url)) {
      // The layer and its controller are built once, on the first drag, and added to the root
      // layout; later drags only show the layer again.
      if (activity.multiWindowLayer == null) {
        activity.multiWindowLayer = (DragLayer) LayoutInflaterProvider.from(activity).inflate(R.layout.drag_multi_window, null);
        activity.rootLayout.addView(activity.multiWindowLayer);
        activity.multiWindowLayer.setVisibility(View.VISIBLE);

        activity.multiWindowController = new MultiWindowDragController(activity, activity.multiWindowLayer, activity.dragController);
      } else {
        activity.multiWindowLayer.setVisibility(View.VISIBLE);
      }
      if (activity.floatingBar != null) {
        activity.floatingBar.setVisibility(View.GONE);
      }
      if (activity.contentSwitcher != null) {
        // Snapping to the current screen settles any half-finished page scroll before the layer is
        // shown.
        activity.contentSwitcher.snapToScreen(activity.contentSwitcher.getCurrentScreen());
      }
      // The normal drag is hidden and cancelled before the multi-window controller takes over.
      activity.dragController.hideDropTargets();
      activity.dragController.cancelDrag();
      activity.multiWindowController.show();
    }
  }
}
