package com.pelvorix.android.ui.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound by ProgressNotification so that running tasks can hold the app in the foreground.
 */
public class ESTaskService extends Service {
    private final TaskServiceBinder binder = new TaskServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
