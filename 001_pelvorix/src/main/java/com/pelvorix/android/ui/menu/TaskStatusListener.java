/*
 * Watches the Flickr edit task and, when its new status is 4 or 5, runs EditResultToast through
 * the activity's runOnUiThread; other statuses are ignored.
 */
package com.pelvorix.android.ui.menu;

import com.pelvorix.task.BackgroundTask;
import com.pelvorix.task.listener.OperationListener;

class TaskStatusListener implements OperationListener {
    final PrivacyOptionCallbackImpl outer;

    TaskStatusListener(PrivacyOptionCallbackImpl privacyoptioncallbackimpl)
    {
        outer = privacyoptioncallbackimpl;
    }

    @Override
    public void onTaskStatusChanged(BackgroundTask backgroundtask, int i, int j)
    {
        if(j == 4 || j == 5)
            outer.outer.owner.activity.runOnUiThread(new EditResultToast(this, backgroundtask));
    }
}
