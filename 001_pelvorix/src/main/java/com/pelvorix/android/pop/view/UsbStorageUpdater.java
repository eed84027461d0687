/*
 * Applies the loader's results to the navigation panel and the activity's storage listener. When
 * the USB on flag is set, storages are removed by mount path; otherwise they are shown with their
 * labels unless hidden. The two path lists then drive further removals and additions.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.ui.adapter.ToolsAdapter;
import com.pelvorix.fs.impl.usb.UsbStorage;

import java.util.ArrayList;
import java.util.Iterator;

class UsbStorageUpdater implements Runnable {
  final UsbStorageLoader owner;
  final UsbStorage[] storages;
  final boolean mounted;
  final ArrayList addedPaths;
  final ArrayList removedPaths;

  UsbStorageUpdater(UsbStorageLoader loader, UsbStorage[] storage, boolean mounted, ArrayList addedPaths, ArrayList removedPaths) {
    this.owner = loader;
    this.storages = storage;
    this.mounted = mounted;
    this.addedPaths = addedPaths;
    this.removedPaths = removedPaths;
  }

  @Override
  public void run() {
    ToolsAdapter navDrawer = owner.activity.getNavigationPanel();
    if (storages != null && navDrawer != null) {
      for (UsbStorage storage : storages) {
        if (mounted) {
          navDrawer.removeStorage(storage.getMountPath());
        } else {
          if (!storage.isHidden()) {
            navDrawer.addStorage(storage.getMountPath(),
                    storage.getLabel());
          }
        }
      }
    }

    // Both lists are null together unless a path refresh ran. The first list holds stale paths,
    // which are removed and reported as removed; the second holds every current path, which is
    // added and reported as added.
    if (addedPaths != null && removedPaths != null) {
      if (navDrawer != null) {
        Iterator it = addedPaths.iterator();
        while (it.hasNext()) {
          navDrawer.removeStorage((String) it.next());
        }
        it = removedPaths.iterator();
        while (it.hasNext()) {
          navDrawer.addStorage((String) it.next());
        }

      }
      if (owner.activity.storageListener != null) {
        owner.activity.storageListener.onPathsRemoved(addedPaths);
        owner.activity.storageListener.onPathsAdded(removedPaths);
      }
    }
  }
}
