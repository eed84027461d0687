/*
 * Collects USB storages and, when allowed, a refreshed list of storage paths, then posts the
 * results to the activity's UI handler as a UsbStorageUpdater. Any exception is printed and
 * nothing is posted.
 */
package com.pelvorix.android.pop.view;

import com.pelvorix.android.util.PathUtils;
import com.pelvorix.fs.impl.usb.UsbStorage;
import com.pelvorix.fs.impl.usb.UsbStorageManager;

import java.util.ArrayList;

class UsbStorageLoader implements Runnable {
  final FileExplorerActivity activity;

  UsbStorageLoader(FileExplorerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    try {
      UsbStorage[] usbStorages = null;
      boolean isEnabled = false;
      ArrayList<String> addedStorages = null;
      ArrayList<String> removedStorages = null;
      if (UsbStorageManager.isEnabled()) {
        isEnabled = true;
        usbStorages = UsbStorageManager.getEnabledStorages();
      } else {
        usbStorages = UsbStorageManager.getStorages();
      }
      boolean turnOnUsb = UsbStorageManager.isUsbTurnedOn();

      // The path lists stay null unless USB storage is enabled, USB is on, and the activity does
      // not skip the refresh.
      if (isEnabled && turnOnUsb && !activity.skipStorageRefresh) {
        addedStorages = PathUtils.getStoragePaths();
        PathUtils.refreshStoragePaths();
        removedStorages = PathUtils.getStoragePaths();

        //去除添加的重复路径
        for (String path : removedStorages) {
          if (addedStorages.contains(path)) {
            addedStorages.remove(path);
          }
        }
      }

      if (activity.uiHandler != null) {
        activity.uiHandler.post(new UsbStorageUpdater(this, usbStorages, turnOnUsb, addedStorages, removedStorages));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
