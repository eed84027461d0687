/*
 * Dialog handler for a storage entry. For a USB storage it removes the entry from the navigation
 * panel, unmounts and releases the storage, and closes the first window browsing inside it. For
 * internal storage with no USB object, it opens the system internal storage settings, and the
 * dialog is dismissed in every case.
 */
package com.pelvorix.android.pop.view;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelvorix.android.ui.adapter.ToolsAdapter;
import com.pelvorix.android.util.PathUtils;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.impl.usb.UsbStorage;

import java.util.List;

class StorageSelectClickListener implements DialogInterface.OnClickListener {
  final FileExplorerActivity activity;
  final UsbStorage storage;
  final String path;

  StorageSelectClickListener(FileExplorerActivity activity, UsbStorage storage, String path) {
    this.activity = activity;
    this.storage = storage;
    this.path = path;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (storage != null) {
      ToolsAdapter navDrawer = activity.getNavigationPanel();
      if (navDrawer != null) {
        navDrawer.removeStorage(path);
      }

      storage.unmount();
      storage.release();

      List<BaseExplorerView> views = activity.explorerViews;
      for (int i = 0; i < views.size(); i++) {
        BaseExplorerView view = views.get(i);
        if (view != null && view.getPath() != null) {
          // This is a prefix match, so a window at path/docs counts; the loop stops after one
          // removal, so at most one window closes.
          if (view.getPath().startsWith(path)) {
            activity.removeWindow(i);
            break;
          }
        }
      }
    } else if (PathUtils.isInternalStoragePath(path)) {
      Intent settingIntent = new Intent("android.settings.INTERNAL_STORAGE_SETTINGS");
      settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(settingIntent);
    }

    dialog.dismiss();
  }
}
