/*
 * Posted to the UI thread once the Flickr edit task ends; shows a short success toast when the
 * result code is 0, otherwise a failure toast.
 */
package com.pelvorix.android.ui.menu;

import android.content.Context;
import android.widget.Toast;

import com.pelvorix.android.pop.prp.R;
import com.pelvorix.android.ui.view.ToastHelper;
import com.pelvorix.task.BackgroundTask;

class EditResultToast implements Runnable {
    final TaskStatusListener outer;
    final BackgroundTask task;

    EditResultToast(TaskStatusListener taskstatuslistener, BackgroundTask backgroundtask)
    {
        outer = taskstatuslistener;
        task = backgroundtask;
    }

    @Override
    public void run()
    {
        // The activity is reached through TaskStatusListener, PrivacyOptionCallbackImpl,
        // FlickrPrivacyListener and BrowserMenuContext. Any nonzero code, negative included,
        // counts as failure.
        if(task.getTaskResult().resultCode == 0)
            ToastHelper.showResText((Context)outer.outer.outer.owner.activity, R.string.edit_succ, Toast.LENGTH_SHORT);
        else
            ToastHelper.showResText((Context)outer.outer.outer.owner.activity, R.string.edit_failed, Toast.LENGTH_SHORT);
    }
}
