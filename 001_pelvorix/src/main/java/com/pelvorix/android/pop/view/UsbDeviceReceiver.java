/*
 * Keeps USB storage entries in step with device attach and detach broadcasts. On attach, when
 * storage is not yet marked as mounted, it looks up the device's storage and adds its mount path
 * and label to the navigation panel. On detach it removes the panel entry, refreshes the file
 * system at the device root, and closes one window browsing under that root. It then clears the
 * mounted flag if no storages remain.
 */
package com.pelvorix.android.pop.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.pelvorix.android.ui.adapter.ToolsAdapter;
import com.pelvorix.android.view.BaseExplorerView;
import com.pelvorix.fs.impl.usb.UsbStorage;
import com.pelvorix.fs.impl.usb.UsbStorageManager;
import com.pelvorix.fs.FileSystemManager;

import java.util.List;

class UsbDeviceReceiver extends BroadcastReceiver {
	final FileExplorerActivity activity;

	UsbDeviceReceiver(FileExplorerActivity a) {
		activity = a;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			UsbDevice usbDevice = (UsbDevice) intent
					.getParcelableExtra(UsbManager.EXTRA_DEVICE);
			// Broadcasts without a device extra are ignored.
			if (usbDevice == null) {
				return;
			}

			ToolsAdapter navigationAdapter = activity.getNavigationPanel();

			if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
				if (!UsbStorageManager.isMounted()) {
					UsbStorageManager.getStorages();
					
					UsbStorage usbInfo = UsbStorageManager.getStorage(usbDevice);
					// If either the storage or the navigation panel is missing, no entry is added.
					if (usbInfo != null && navigationAdapter != null) {
						navigationAdapter.addStorage(usbInfo.getMountPath(), usbInfo.getLabel());
					}
					
				}
			} else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {

				String usbRootPath = UsbStorage.getRootPath(usbDevice);

				// A missing panel only skips this step; the refresh and window cleanup still run.
				if (navigationAdapter != null)
					navigationAdapter.removeStorage(usbRootPath);

				FileSystemManager.getInstance().refresh(usbRootPath);

				List<BaseExplorerView> views = activity.explorerViews;

				// close the first window showing the detached device
				for (int i = 0; i < views.size(); i++) {
					BaseExplorerView view = views.get(i);
					if (view != null && view.getPath() != null
							&& usbRootPath != null
							&& view.getPath().startsWith(usbRootPath)) {
						activity.removeWindow(i);
						// The loop stops after the first removal, so further windows on the same
						// device stay open.
						break;
					}
				}

				UsbStorage[] devices = UsbStorageManager.getStorages();
				if (devices == null || devices.length == 0) {
					UsbStorageManager.setMounted(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
