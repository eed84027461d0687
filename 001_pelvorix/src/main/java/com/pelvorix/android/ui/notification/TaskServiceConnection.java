/*
 * Publishes the bound service into ProgressNotification.taskService on connection and clears it on
 * disconnect, so foreground bookkeeping runs only while bound.
 */
package com.pelvorix.android.ui.notification;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class TaskServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Binders of any other type are ignored, leaving taskService unchanged.
        if (service instanceof TaskServiceBinder) {
            ProgressNotification.taskService = ((TaskServiceBinder) service).getService();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        ProgressNotification.taskService = null;
    }
}
