/*
 * Binder returned by the task service, handing TaskServiceConnection the service instance it was
 * constructed with.
 */
package com.pelvorix.android.ui.notification;

import android.os.Binder;

/**
 * Binder，用于获取 ESTaskService 实例
 */
public class TaskServiceBinder extends Binder {
    final ESTaskService service;

    public TaskServiceBinder(ESTaskService service) {
        this.service = service;
    }

    ESTaskService getService() {
        return service;
    }

}
