package com.pelvorix.android.pop.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A storage volume was mounted or went away: the removable volumes are read again off the UI
 * thread.
 */
class MediaMountReceiver extends BroadcastReceiver {
    /** The name of the threads that read the removable volumes. */
    static final String THREAD_NAME = "usb-storage";
    final FileExplorerActivity activity;

    MediaMountReceiver(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        new Thread(new UsbStorageLoader(activity), THREAD_NAME).start();
    }
}
